/*
 * Routes the permission library's results to the fragment. Request code 41 calls the fragment's
 * success or failure method, and any other code is ignored. needShowRationale always returns
 * false, so no rationale is asked for.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import com.zhy.m.permission.PermissionProxy;

public class LargeApplianceRepairDetailFragment$$PermissionProxy implements PermissionProxy<LargeApplianceRepairDetailFragment> {
  @Override
  public void grant(LargeApplianceRepairDetailFragment source, int requestCode) {
    switch(requestCode) {
      case 41:
        source.requestCallIphonePermissionOnSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(LargeApplianceRepairDetailFragment source, int requestCode) {
    switch(requestCode) {
      case 41:
        source.requestCallIphonePermissionOnFailure();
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
  public void rationale(LargeApplianceRepairDetailFragment source, int requestCode) {
  }
}
