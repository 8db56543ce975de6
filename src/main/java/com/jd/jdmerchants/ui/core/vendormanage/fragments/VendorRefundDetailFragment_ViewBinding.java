/*
 * Binds the refund detail fragment's views to its fields and routes two clicks to its handlers,
 * then undoes all of it in unbind. The constructor looks up each id in the source view; the
 * delivery-describe container and the check button are also kept here so their click listeners can
 * be removed later. After unbind the binding holds no target, so calling unbind again throws.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorRefundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private VendorRefundDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View mContainerDeliveryDescribeView;

  /**
   * Kept only so unbind can detach the click listener from the check button.
   */
  private View mTvSendView;

  @UiThread
  public VendorRefundDetailFragment_ViewBinding(final VendorRefundDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing from the source layout, so a layout
    // change that drops an id shows up here at once.
    target.mContainerDetail = Utils.findRequiredViewAsType(source, R.id.container_vendor_stock_detail, "field 'mContainerDetail'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvLeftDays = Utils.findRequiredViewAsType(source, R.id.tv_vendor_refund_detail_left_time, "field 'mTvLeftDays'", TextView.class);
    target.mLineLeftDays = Utils.findRequiredView(source, R.id.line_vendor_refund_detail_left_time, "field 'mLineLeftDays'");
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_vendor_refund_detail_delivery_company, "field 'mTvDeliveryCompany'", TextView.class);
    target.mTvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_vendor_refund_detail_delivery_code, "field 'mTvDeliveryCode'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description string
    // names both; the raw view is cast for the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.container_vendor_stock_detail_delivery_describe, "field 'mContainerDeliveryDescribe' and method 'onDeliveryDescribeClick'");
    target.mContainerDeliveryDescribe = Utils.castView(view, R.id.container_vendor_stock_detail_delivery_describe, "field 'mContainerDeliveryDescribe'", LinearLayout.class);
    mContainerDeliveryDescribeView = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind
    // removes it; the debouncing base filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDescribeClick();
      }
    });
    target.mTvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_delivery_describe, "field 'mTvDeliveryDescribe'", TextView.class);
    target.mIvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.iv_vendor_stock_detail_delivery_describe, "field 'mIvDeliveryDescribe'", ImageView.class);
    target.mContainerOperation = Utils.findRequiredViewAsType(source, R.id.container_vendor_refund_detail_check, "field 'mContainerOperation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vendor_refund_detail_check, "field 'mTvSend' and method 'onCheckClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_vendor_refund_detail_check, "field 'mTvSend'", TextView.class);
    mTvSendView = view;
    // Same pattern as the delivery-describe container: the check button forwards to onCheckClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorRefundDetailFragment target = this.target;
    // Guards against a second unbind; the target is read into a local before the field is cleared
    // so the nulling below still has a reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerDetail = null;
    target.mTvOrderId = null;
    target.mTvLeftDays = null;
    target.mLineLeftDays = null;
    target.mTvOrderStatus = null;
    target.mTvDeliveryCompany = null;
    target.mTvDeliveryCode = null;
    target.mContainerDeliveryDescribe = null;
    target.mTvDeliveryDescribe = null;
    target.mIvDeliveryDescribe = null;
    target.mContainerOperation = null;
    target.mTvSend = null;

    // Removing the listeners drops the captured fragment reference from views that may outlive it.
    mContainerDeliveryDescribeView.setOnClickListener(null);
    mContainerDeliveryDescribeView = null;
    mTvSendView.setOnClickListener(null);
    mTvSendView = null;
  }
}
