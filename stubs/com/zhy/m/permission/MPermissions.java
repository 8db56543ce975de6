/*
 * Stand-in for MPermissions of MPermission (com.zhy.m.permission), which no registry here serves: asks Android for
 * runtime permissions on behalf of a support Fragment and hands the outcome to the fragment's committed
 * X$$PermissionProxy (found by name), so that a grant reaches its @PermissionGrant method and a refusal its
 * @PermissionDenied method.
 */
package com.zhy.m.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    /**
     * Permissions the app already holds are granted at once; the others are asked for, and the answer comes back
     * through the fragment's onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        PermissionProxy<Fragment> proxy = findProxy(fragment);
        if (missing.isEmpty()) {
            proxy.grant(fragment, requestCode);
            return;
        }
        // The rationale check runs inside the request here, while MPermission offers it as a
        // separate shouldRequestPermissionRationale call.
        if (proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    proxy.rationale(fragment, requestCode);
                    return;
                }
            }
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /**
     * Grant when every asked permission was granted, otherwise denial.
     */
    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        PermissionProxy<Fragment> proxy = findProxy(fragment);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                proxy.denied(fragment, requestCode);
                return;
            }
        }
        // An empty result, as from a cancelled dialog, counts as denial here, while MPermission
        // grants whenever no single result is a denial.
        if (grantResults.length == 0) {
            proxy.denied(fragment, requestCode);
        } else {
            proxy.grant(fragment, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Fragment> findProxy(Object target) {
        String name = target.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy<Fragment>) Class.forName(name).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("can not find " + name, e);
        }
    }
}
