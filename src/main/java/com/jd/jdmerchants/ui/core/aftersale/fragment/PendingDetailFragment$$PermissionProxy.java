/*
 * Routes permission results for request code 41 back to the fragment. A grant calls its dialing
 * handler and a denial calls its denial-dialog handler. Other codes do nothing, and a rationale is
 * never requested.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class PendingDetailFragment$$PermissionProxy implements PermissionProxy<PendingDetailFragment> {
  @Override
  public void grant(PendingDetailFragment source, int requestCode) {
    switch(requestCode) {
      case 41:
        source.requestCallIphonePermissionOnSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(PendingDetailFragment source, int requestCode) {
    switch(requestCode) {
      case 41:
        source.requestCameraPermissionOnFailure();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(PendingDetailFragment source, int requestCode) {
  }
}
