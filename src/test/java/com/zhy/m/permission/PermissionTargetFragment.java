/*
 * A test fragment whose annotated handlers append "granted" or "denied" to calls, so tests can
 * check which handlers MPermissions ran and in what order.
 */
package com.zhy.m.permission;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A test target: it records which of its handlers ran, and forwards results to MPermissions as BaseFragment does. */
public class PermissionTargetFragment extends Fragment {

    /**
     * The proxy's switch compares against this same constant, so both must use it.
     */
    static final int CAMERA_CODE = 7;

    final List<String> calls = new ArrayList<>();

    @PermissionGrant(CAMERA_CODE)
    public void onCameraGranted() {
        calls.add("granted");
    }

    @PermissionDenied(CAMERA_CODE)
    public void onCameraDenied() {
        calls.add("denied");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded to MPermissions first, so the annotated handler has run before the normal
        // fragment handling.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
