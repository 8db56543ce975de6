/*
 * Butter Knife binding for the tab host: the constructor finds the required CommonTabLayout by id
 * in source and stores it in the fragment's field, and unbind() clears both that field and the
 * stored target.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.jdmerchants.R;

public class VendorOrderManageTabHostFragment_ViewBinding implements Unbinder {
  private VendorOrderManageTabHostFragment target;

  @UiThread
  public VendorOrderManageTabHostFragment_ViewBinding(VendorOrderManageTabHostFragment target,
      View source) {
    this.target = target;

    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_vendor_manage_tab_host, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorOrderManageTabHostFragment target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTabLayout = null;
  }
}
