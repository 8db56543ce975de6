/*
 * Connects VendorUnionDetailFragment's annotated fields to views found in the inflated layout, and
 * sends taps on the delivery-description container to onDeliveryDescribeClick. The constructor
 * looks up each view by id and fails if any is missing or has the wrong type. The clickable
 * container is also kept in deliveryDescribeView, so unbind can remove its listener after it has
 * cleared the fragment's fields.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorUnionDetailFragment_ViewBinding implements Unbinder {
  private VendorUnionDetailFragment target;

  /**
   * Kept separately from the fragment's field because unbind nulls that field before it removes
   * the click listener.
   */
  private View deliveryDescribeView;

  @UiThread
  public VendorUnionDetailFragment_ViewBinding(final VendorUnionDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContainerDetail = Utils.findRequiredViewAsType(source, R.id.container_vendor_union_detail, "field 'mContainerDetail'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_delivery_company, "field 'mTvDeliveryCompany'", TextView.class);
    target.mTvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_delivery_code, "field 'mTvDeliveryCode'", TextView.class);
    target.mTvDeliveryMobile = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_delivery_mobile, "field 'mTvDeliveryMobile'", TextView.class);
    // The container is found once and then used both as the bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.container_vendor_union_detail_delivery_describe, "field 'mContainerDeliveryDescribe' and method 'onDeliveryDescribeClick'");
    target.mContainerDeliveryDescribe = Utils.castView(view, R.id.container_vendor_union_detail_delivery_describe, "field 'mContainerDeliveryDescribe'", LinearLayout.class);
    deliveryDescribeView = view;
    // DebouncingOnClickListener lets a quick second tap through only after the first one has been
    // handled, which helps avoid opening the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDescribeClick();
      }
    });
    target.mTvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.tv_vendor_union_detail_delivery_describe, "field 'mTvDeliveryDescribe'", TextView.class);
    target.mIvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.iv_vendor_union_detail_delivery_describe, "field 'mIvDeliveryDescribe'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorUnionDetailFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerDetail = null;
    target.mTvOrderId = null;
    target.mTvOrderStatus = null;
    target.mTvDeliveryCompany = null;
    target.mTvDeliveryCode = null;
    target.mTvDeliveryMobile = null;
    target.mContainerDeliveryDescribe = null;
    target.mTvDeliveryDescribe = null;
    target.mIvDeliveryDescribe = null;

    // Removing the listener drops the last reference from the view back to the fragment's click
    // method.
    deliveryDescribeView.setOnClickListener(null);
    deliveryDescribeView = null;
  }
}
