/*
 * Binds the refund list fragment's hint text and recycler view on top of the base async fragment's
 * bindings, and clears them again in unbind.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment_ViewBinding;

public class VendorRefundFragment_ViewBinding extends BaseVendorAsyncFragment_ViewBinding {
  private VendorRefundFragment target;

  @UiThread
  public VendorRefundFragment_ViewBinding(VendorRefundFragment target, View source) {
    // The base binding runs first, so the base class fields are bound before this fragment's own.
    super(target, source);

    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_vendor_refund_hint, "field 'mTvHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_refund, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VendorRefundFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mRecyclerView = null;

    // The base bindings are cleared last, after this subclass has nulled its own fields.
    super.unbind();
  }
}
