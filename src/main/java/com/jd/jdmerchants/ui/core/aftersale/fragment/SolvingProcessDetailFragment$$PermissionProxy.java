/*
 * Routes MPermissions results for request code 41 to the fragment: a grant calls its dial method,
 * a denial calls its denied-dialog method, any other code is ignored, and no rationale is ever
 * requested.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class SolvingProcessDetailFragment$$PermissionProxy implements PermissionProxy<SolvingProcessDetailFragment> {
    @Override
    public void grant(SolvingProcessDetailFragment target, int requestCode) {
        if (requestCode == 41) {
            // 获取拨号权限成功
            target.requestCallIphonePermissionOnSuccess();
        }
    }

    @Override
    public void denied(SolvingProcessDetailFragment target, int requestCode) {
        if (requestCode == 41) {
            // 获取拨号权限失败
            target.requestCameraPermissionOnFailure();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(SolvingProcessDetailFragment target, int requestCode) {

    }
}
