/*
 * Routes MPermissions results back to SplashFragment: grant and denied receive the finished
 * request's code and call the matching success or failure method, using the same numbers as
 * SplashFragment's request-code constants.
 */
package com.jd.jdmerchants.ui.splash;

import com.zhy.m.permission.PermissionProxy;

public class SplashFragment$$PermissionProxy implements PermissionProxy<SplashFragment> {

    @Override
    public void grant(SplashFragment source, int requestCode) {
        // Codes other than 16 to 19 match no case and are silently ignored, in both grant and
        // denied.
        switch (requestCode) {
            case 16:
                source.requestLocationPermissionOnSuccess();
                break;
            case 17:
                source.requestStoragePermissionOnSuccess();
                break;
            case 18:
                source.requestPhoneStatusPermissionOnSuccess();
                break;
            case 19:
                source.requestCameraPermissionOnSuccess();
                break;
        }
    }

    @Override
    public void denied(SplashFragment source, int requestCode) {
        switch (requestCode) {
            case 16:
                source.requestLocationPermissionOnFailure();
                break;
            case 17:
                source.requestStoragePermissionOnFailure();
                break;
            case 18:
                source.requestPhoneStatusPermissionOnFailure();
                break;
            case 19:
                source.requestCameraPermissionOnFailure();
                break;
        }
    }

    /**
     * Returns false for every code and rationale does nothing, so this proxy never asks for an
     * explanation step before a request.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(SplashFragment source, int requestCode) {
    }
}
