/*
 * Binds the three TextViews and the RecyclerView of ExpressDetailDialogFragment from a source view
 * and clears them on unbind. Each lookup throws if its id is missing or the view has another type.
 * unbind clears the target reference first, so a second call throws IllegalStateException. After
 * unbind, the fragment's view fields are null.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ExpressDetailDialogFragment_ViewBinding implements Unbinder {
  private ExpressDetailDialogFragment target;

  @UiThread
  public ExpressDetailDialogFragment_ViewBinding(ExpressDetailDialogFragment target, View source) {
    this.target = target;

    // The field name string is used only in the error raised when the view cannot be found or
    // cast.
    target.mTvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_detail_delivery_code, "field 'mTvDeliveryCode'", TextView.class);
    target.mTvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_detail_delivery_company, "field 'mTvDeliveryCompany'", TextView.class);
    target.mTvDeliveryMobile = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_detail_delivery_mobile, "field 'mTvDeliveryMobile'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dialog_vendor_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment does not hold on to its destroyed layout.
    target.mTvDeliveryCode = null;
    target.mTvDeliveryCompany = null;
    target.mTvDeliveryMobile = null;
    target.mRecyclerView = null;
  }
}
