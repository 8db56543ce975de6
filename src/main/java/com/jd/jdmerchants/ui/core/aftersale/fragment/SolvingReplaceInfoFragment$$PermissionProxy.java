/*
 * Routes permission results back to SolvingReplaceInfoFragment by request code. Code 41 calls
 * requestCallIphonePermissionOnSuccess when granted and requestCameraPermissionOnFailure when
 * denied. Any other code is ignored, and a rationale is never requested, so rationale does
 * nothing.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class SolvingReplaceInfoFragment$$PermissionProxy implements PermissionProxy<SolvingReplaceInfoFragment> {
    @Override
    public void grant(SolvingReplaceInfoFragment target, int requestCode) {
        if (requestCode == 41) {
            target.requestCallIphonePermissionOnSuccess();
            return;
        }
    }

    @Override
    public void denied(SolvingReplaceInfoFragment target, int requestCode) {
        if (requestCode == 41) {
            target.requestCameraPermissionOnFailure();
            return;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(SolvingReplaceInfoFragment target, int requestCode) {
    }
}
