/*
 * Routes permission results to the refund fragment. The permission library calls grant or denied
 * with a request code, and only code 41 is passed on to the fragment's success or failure method.
 * No rationale is ever asked for, so rationale is never reached.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class SolvingRefundPart1Fragment$$PermissionProxy implements PermissionProxy<SolvingRefundPart1Fragment> {
  @Override
  public void grant(SolvingRefundPart1Fragment target, int requestCode) {
    switch (requestCode) {
      case 41:
        target.requestCallIphonePermissionOnSuccess();
        return;
      default:
    }
  }

  @Override
  public void denied(SolvingRefundPart1Fragment target, int requestCode) {
    switch (requestCode) {
      case 41:
        target.requestCameraPermissionOnFailure();
        return;
      default:
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(SolvingRefundPart1Fragment target, int requestCode) {
  }
}
