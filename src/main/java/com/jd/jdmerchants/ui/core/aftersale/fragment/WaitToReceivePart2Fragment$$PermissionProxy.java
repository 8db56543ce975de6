/*
 * Routes permission results for request code 41 back to the fragment. A grant calls
 * requestCallIphonePermissionOnSuccess, a denial calls requestCameraPermissionOnFailure, and any
 * other code is ignored.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class WaitToReceivePart2Fragment$$PermissionProxy implements PermissionProxy<WaitToReceivePart2Fragment> {
  @Override
  public void grant(WaitToReceivePart2Fragment target, int requestCode) {
    switch (requestCode) {
      case 41:
        target.requestCallIphonePermissionOnSuccess();
        break;
    }
  }

  @Override
  public void denied(WaitToReceivePart2Fragment target, int requestCode) {
    switch (requestCode) {
      case 41:
        target.requestCameraPermissionOnFailure();
        break;
    }
  }

  /**
   * No rationale step is used here: this answers false for every code, and rationale below does
   * nothing.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 41:
        return false;
    }
    return false;
  }

  @Override
  public void rationale(WaitToReceivePart2Fragment target, int requestCode) {
    switch (requestCode) {
    }
  }
}
