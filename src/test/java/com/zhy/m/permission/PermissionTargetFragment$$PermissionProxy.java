/*
 * Routes permission results to PermissionTargetFragment by request code: CAMERA_CODE calls
 * onCameraGranted or onCameraDenied, any other code does nothing, and needShowRationale always
 * answers false.
 */
package com.zhy.m.permission;

public class PermissionTargetFragment$$PermissionProxy implements PermissionProxy<PermissionTargetFragment> {

    @Override
    public void grant(PermissionTargetFragment source, int requestCode) {
        switch (requestCode) {
            case PermissionTargetFragment.CAMERA_CODE:
                source.onCameraGranted();
                break;
        }
    }

    @Override
    public void denied(PermissionTargetFragment source, int requestCode) {
        switch (requestCode) {
            case PermissionTargetFragment.CAMERA_CODE:
                source.onCameraDenied();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(PermissionTargetFragment source, int requestCode) {
    }
}
