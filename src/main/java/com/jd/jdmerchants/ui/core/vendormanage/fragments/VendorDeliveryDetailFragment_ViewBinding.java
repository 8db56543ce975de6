/*
 * Connects a fragment's widget fields to views in an inflated layout and routes six of those
 * views' clicks to the fragment's handler methods, then undoes all of it in unbind. The
 * constructor looks up each view by id, casts it to the expected widget type and stores it in the
 * fragment. For each clickable view it also keeps the view in a private field, so unbind can later
 * detach its listener. Build it once with the layout root, then call unbind exactly once; a second
 * call throws.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorDeliveryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private VendorDeliveryDetailFragment target;

  /**
   * The six views that carry click listeners, held here so unbind can remove those listeners after
   * the fragment's own fields are nulled.
   */
  private View deliveryCompanyClickView;
  private View scannerClickView;
  private View deliveryDescribeClickView;
  private View sendClickView;
  private View packageMinusClickView;
  private View packagePlusClickView;

  /**
   * Every id must exist in source with the stated widget type, or Butter Knife's Utils throws; the
   * quoted description names the field and handler in the error, so a layout that loses an id
   * fails here rather than at a later null dereference.
   */
  @UiThread
  public VendorDeliveryDetailFragment_ViewBinding(final VendorDeliveryDetailFragment target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable lookup, because the same view both fills the field
    // and receives the listener.
    View view;
    target.mContainerDetail = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_detail, "field 'mContainerDetail'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_vendor_delivery_detail_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_vendor_delivery_detail_order_status, "field 'mTvOrderStatus'", TextView.class);
    // Looked up untyped and cast separately so the plain View can be stored in
    // deliveryCompanyClickView and given a listener.
    view = Utils.findRequiredView(source, R.id.container_vendor_delivery_company, "field 'mContainerDeliveryCompany' and method 'onDeliveryCompanyClick'");
    target.mContainerDeliveryCompany = Utils.castView(view, R.id.container_vendor_delivery_company, "field 'mContainerDeliveryCompany'", LinearLayout.class);
    deliveryCompanyClickView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession and
    // forwards the rest to doClick; the anonymous class captures the final target parameter, not
    // this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryCompanyClick();
      }
    });
    target.mTvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_vendor_delivery_detail_delivery_company, "field 'mTvDeliveryCompany'", TextView.class);
    target.mContainerDeliveryCode = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_detail_code, "field 'mContainerDeliveryCode'", LinearLayout.class);
    target.mEdDeliveryCode = Utils.findRequiredViewAsType(source, R.id.ed_vendor_delivery_detail_delivery_code, "field 'mEdDeliveryCode'", EditText.class);
    // The scanner icon is bound the same way as the company row: untyped lookup, cast, then stored
    // and wired to onScannerClick.
    view = Utils.findRequiredView(source, R.id.iv_vendor_delivery_detail_scanner, "field 'mIvScanner' and method 'onScannerClick'");
    target.mIvScanner = Utils.castView(view, R.id.iv_vendor_delivery_detail_scanner, "field 'mIvScanner'", ImageView.class);
    scannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScannerClick();
      }
    });
    target.mContainerDeliveryMobile = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_detail_delivery_mobile, "field 'mContainerDeliveryMobile'", LinearLayout.class);
    target.mEdDeliveryMobile = Utils.findRequiredViewAsType(source, R.id.ed_vendor_delivery_detail_delivery_mobile, "field 'mEdDeliveryMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.container_vendor_delivery_detail_delivery_describe, "field 'mContainerDeliveryDescribe' and method 'onDeliveryDescribeClick'");
    target.mContainerDeliveryDescribe = Utils.castView(view, R.id.container_vendor_delivery_detail_delivery_describe, "field 'mContainerDeliveryDescribe'", LinearLayout.class);
    deliveryDescribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDescribeClick();
      }
    });
    target.mTvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.tv_vendor_delivery_detail_delivery_describe, "field 'mTvDeliveryDescribe'", TextView.class);
    target.mIvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.iv_vendor_delivery_detail_delivery_describe, "field 'mIvDeliveryDescribe'", ImageView.class);
    target.mContainerSend = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_detail_send, "field 'mContainerSend'", FrameLayout.class);
    // The send label is itself the click target; the FrameLayout found just above only fills
    // mContainerSend.
    view = Utils.findRequiredView(source, R.id.tv_vendor_delivery_detail_send, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_vendor_delivery_detail_send, "field 'mTvSend'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.mIvCompanyAllow = Utils.findRequiredViewAsType(source, R.id.iv_vendor_delivery_detail_company_allow, "field 'mIvCompanyAllow'", ImageView.class);
    target.mContainerScanner = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_detail_scanner, "field 'mContainerScanner'", LinearLayout.class);
    target.mContainerPackageCount = Utils.findRequiredViewAsType(source, R.id.container_vendor_delivery_package_count, "field 'mContainerPackageCount'", RelativeLayout.class);
    // The minus and plus icons each get their own listener, calling onPackageMinusClick and
    // onPackagePlusClick.
    view = Utils.findRequiredView(source, R.id.iv_vendor_delivery_package_minus, "field 'mIvMinus' and method 'onPackageMinusClick'");
    target.mIvMinus = Utils.castView(view, R.id.iv_vendor_delivery_package_minus, "field 'mIvMinus'", ImageView.class);
    packageMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPackageMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vendor_delivery_package_plus, "field 'mIvPlus' and method 'onPackagePlusClick'");
    target.mIvPlus = Utils.castView(view, R.id.iv_vendor_delivery_package_plus, "field 'mIvPlus'", ImageView.class);
    packagePlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPackagePlusClick();
      }
    });
    // Final lookup, plain with no listener; it fills mTvPackageCount.
    target.mTvPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_vendor_delivery_package_count, "field 'mTvPackageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorDeliveryDetailFragment target = this.target;
    // A second unbind finds target already null and stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the bindings count as released once this check has passed.
    this.target = null;

    // Each bound field is set to null so the fragment stops referencing views from this layout.
    target.mContainerDetail = null;
    target.mTvOrderId = null;
    target.mTvOrderStatus = null;
    target.mContainerDeliveryCompany = null;
    target.mTvDeliveryCompany = null;
    target.mContainerDeliveryCode = null;
    target.mEdDeliveryCode = null;
    target.mIvScanner = null;
    target.mContainerDeliveryMobile = null;
    target.mEdDeliveryMobile = null;
    target.mContainerDeliveryDescribe = null;
    target.mTvDeliveryDescribe = null;
    target.mIvDeliveryDescribe = null;
    target.mContainerSend = null;
    target.mTvSend = null;
    target.mIvCompanyAllow = null;
    target.mContainerScanner = null;
    target.mContainerPackageCount = null;
    target.mIvMinus = null;
    target.mIvPlus = null;
    target.mTvPackageCount = null;

    // The listeners keep calling the captured fragment even though this.target is null, so each
    // one is removed from its view, and the holder field is then cleared.
    deliveryCompanyClickView.setOnClickListener(null);
    deliveryCompanyClickView = null;
    scannerClickView.setOnClickListener(null);
    scannerClickView = null;
    deliveryDescribeClickView.setOnClickListener(null);
    deliveryDescribeClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    packageMinusClickView.setOnClickListener(null);
    packageMinusClickView = null;
    packagePlusClickView.setOnClickListener(null);
    packagePlusClickView = null;
  }
}
