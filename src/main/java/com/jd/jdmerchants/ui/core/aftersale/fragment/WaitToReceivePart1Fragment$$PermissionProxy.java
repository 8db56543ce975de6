/*
 * Routes permission results for the fragment by request code. A grant for code 41 calls its dial
 * handler and a denial for 41 calls its denial handler; any other code is ignored, and no
 * rationale is ever asked for.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class WaitToReceivePart1Fragment$$PermissionProxy implements PermissionProxy<WaitToReceivePart1Fragment> {

  private final static int REQUEST_CODE = 41;

  @Override
  public void grant(WaitToReceivePart1Fragment target, int requestCode) {
    switch (requestCode) {
      case REQUEST_CODE:
        target.requestCallIphonePermissionOnSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(WaitToReceivePart1Fragment target, int requestCode) {
    switch (requestCode) {
      case REQUEST_CODE:
        target.requestCameraPermissionOnFailure();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(WaitToReceivePart1Fragment target, int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
        return false;
    }
  }
}
