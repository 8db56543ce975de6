/*
 * Binds VendorUnionFragment's RecyclerView by id after the base class binding runs, and clears it
 * on unbind. findRequiredViewAsType throws if the view is absent or of the wrong type.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment_ViewBinding;

public class VendorUnionFragment_ViewBinding extends BaseVendorAsyncFragment_ViewBinding {
  private VendorUnionFragment target;

  @UiThread
  public VendorUnionFragment_ViewBinding(VendorUnionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_union, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VendorUnionFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
