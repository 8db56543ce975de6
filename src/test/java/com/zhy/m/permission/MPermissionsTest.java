/*
 * Checks MPermissions with a fragment target hosted in a plain FragmentActivity. When the
 * permission is already held, the grant handler runs without any system request. Otherwise
 * Robolectric records the request, and the test answers it through the activity's
 * onRequestPermissionsResult. The fragment forwards that answer to MPermissions, which runs the
 * annotated grant or denied method.
 */
package com.zhy.m.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MPermissionsTest {

    private FragmentActivity mActivity;
    private PermissionTargetFragment mFragment;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mFragment = new PermissionTargetFragment();
        // commitNow attaches the fragment at once, so it has a host activity before any request is
        // made.
        mActivity.getSupportFragmentManager().beginTransaction().add(mFragment, "target").commitNow();
    }

    /** Asks for the camera, then lets the system answer with this result through the activity. */
    private void requestAndAnswer(int result) {
        MPermissions.requestPermissions(mFragment, PermissionTargetFragment.CAMERA_CODE, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest request = shadowOf(mActivity).getLastRequestedPermission();
        // The recorded request asks for the camera permission and nothing else.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        // FragmentActivity routes the answer to the fragment that asked, using the request code it
        // recorded, which is the path a real system answer takes.
        mActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void aHeldPermissionIsGrantedWithoutAsking() {
        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MPermissions.requestPermissions(mFragment, PermissionTargetFragment.CAMERA_CODE, Manifest.permission.CAMERA);

        assertEquals(Collections.singletonList("granted"), mFragment.calls);
        // A null last request shows that no system request was made.
        assertEquals(null, shadowOf(mActivity).getLastRequestedPermission());
    }

    @Test
    public void anAnsweredRequestReachesTheGrantOrTheDeniedMethod() {
        requestAndAnswer(PackageManager.PERMISSION_GRANTED);
        // Two rounds on the same fragment; calls keeps their outcomes in order.
        requestAndAnswer(PackageManager.PERMISSION_DENIED);

        assertEquals(Arrays.asList("granted", "denied"), mFragment.calls);
    }
}
