/*
 * Binds the stock fragment's RecyclerView from the inflated layout and clears it on unbind, on top
 * of the base fragment's bindings.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment_ViewBinding;

public class VendorStockFragment_ViewBinding extends BaseVendorAsyncFragment_ViewBinding {
  private VendorStockFragment target;

  @UiThread
  public VendorStockFragment_ViewBinding(VendorStockFragment target, View source) {
    super(target, source);

    this.target = target;

    // The view is required, so a layout without recycler_vendor_stock fails here, at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_stock, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VendorStockFragment target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The parent's bindings are released after this class clears its own field.
    super.unbind();
  }
}
