/*
 * Connects BindingController's view fields to a root view for ButterKnife and can later disconnect
 * them. The constructor looks up each field's view by id in the source view, and unbind clears
 * them. After unbind, the controller's view fields are null and must not be touched. One instance
 * serves one target, and unbind works only once.
 */
package com.jd.jdmerchants.ui.core.vendormanage.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

/**
 * Holds the target until unbind; a null target marks the bindings as already cleared.
 */
public class BindingController_ViewBinding implements Unbinder {
  private BindingController target;

  /**
   * Runs on the UI thread. Each lookup finds the view by id and casts it to the field type. The
   * string names the field so an error can say which view could not be bound.
   */
  @UiThread
  public BindingController_ViewBinding(BindingController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout missing any of these ids fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_include_vendor_detail_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainerMoreGoods = Utils.findRequiredViewAsType(source, R.id.container_include_vendor_detail_more_goods, "field 'mContainerMoreGoods'", LinearLayout.class);
    target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_goods_info, "field 'mTvGoodsInfo'", TextView.class);
    target.mTvMoreGoods = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_more_goods, "field 'mTvMoreGoods'", TextView.class);
    target.mTvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_order_account, "field 'mTvOrderAccount'", TextView.class);
    target.mTvReceiverInfo = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_receiver, "field 'mTvReceiverInfo'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_address, "field 'mTvAddress'", TextView.class);
    target.mTvClientMemo = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_client_memo, "field 'mTvClientMemo'", TextView.class);
    target.mTvVendorMemo = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_vendor_memo, "field 'mTvVendorMemo'", TextView.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mContainerPaymentTime = Utils.findRequiredViewAsType(source, R.id.container_include_vendor_detail_payment_time, "field 'mContainerPaymentTime'", RelativeLayout.class);
    target.mTvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_payment_time, "field 'mTvPaymentTime'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mTvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_promotion_amount, "field 'mTvPromotionAmount'", TextView.class);
    target.mTvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_include_vendor_detail_payment_amount, "field 'mTvPaymentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears the field first, so a second unbind call hits the null check and throws
    // IllegalStateException.
    BindingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the controller no longer holds on to the layout.
    target.mRecyclerView = null;
    target.mContainerMoreGoods = null;
    target.mTvGoodsInfo = null;
    target.mTvMoreGoods = null;
    target.mTvOrderAccount = null;
    target.mTvReceiverInfo = null;
    target.mTvAddress = null;
    target.mTvClientMemo = null;
    target.mTvVendorMemo = null;
    target.mTvPaymentType = null;
    target.mContainerPaymentTime = null;
    target.mTvPaymentTime = null;
    target.mTvOrderAmount = null;
    target.mTvDeliveryFee = null;
    target.mTvPromotionAmount = null;
    target.mTvPaymentAmount = null;
  }
}
