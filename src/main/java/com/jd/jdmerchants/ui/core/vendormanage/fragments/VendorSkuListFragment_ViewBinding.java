/*
 * Butter Knife binding that finds the RecyclerView in the inflated view, assigns it to the
 * fragment's field, and clears that field again on unbind.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorSkuListFragment_ViewBinding implements Unbinder {
  private VendorSkuListFragment target;

  @UiThread
  public VendorSkuListFragment_ViewBinding(VendorSkuListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_sku_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorSkuListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
