/*
 * Routes MPermissions results to UpgradeDetailFragment. Request code 41 runs the fragment's
 * dialing handler when granted and requestCameraPermissionOnFailure when denied, and every other
 * code is ignored. No rationale is ever shown because needShowRationale returns false.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class UpgradeDetailFragment$$PermissionProxy implements PermissionProxy<UpgradeDetailFragment> {

    @Override
    public void grant(UpgradeDetailFragment target, int requestCode) {
        switch (requestCode) {
            case 41:
                target.requestCallIphonePermissionOnSuccess();
                break;

            default:
                break;
        }
    }

    @Override
    public void denied(UpgradeDetailFragment target, int requestCode) {
        switch (requestCode) {
            case 41:
                target.requestCameraPermissionOnFailure();
                break;

            default:
                break;
        }
    }

    /**
     * Has no body; needShowRationale answers false for every code.
     */
    @Override
    public void rationale(UpgradeDetailFragment target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
