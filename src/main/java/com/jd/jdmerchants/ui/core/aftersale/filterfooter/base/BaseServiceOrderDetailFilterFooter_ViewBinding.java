/*
 * Looks up each view the base service-order detail footer needs by resource id, casts it to the
 * declared type and stores it in the footer's matching field; unbind later sets the same 27 fields
 * back to null. Every lookup is required, so the source tree must already contain all these ids
 * when the constructor runs, or construction throws. No listeners are attached here, so unbinding
 * only clears references.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.widgets.photorecycle.SelectPhotoRecyclerView;

/**
 * Holds the footer only until unbind; every field set in the constructor has a matching null
 * assignment in unbind, so adding a bound view means editing both lists.
 */
public class BaseServiceOrderDetailFilterFooter_ViewBinding implements Unbinder {
  private BaseServiceOrderDetailFilterFooter target;

  @UiThread
  public BaseServiceOrderDetailFilterFooter_ViewBinding(BaseServiceOrderDetailFilterFooter target) {
    // With the footer as its own source, lookups cover the footer's whole view tree.
    this(target, target);
  }

  @UiThread
  public BaseServiceOrderDetailFilterFooter_ViewBinding(BaseServiceOrderDetailFilterFooter target, View source) {
    this.target = target;

    // The ViewStub itself is bound here, not the layout it may inflate later; views that exist
    // only after inflation are not in the tree yet and would fail a required lookup.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_service_order_detail_footer, "field 'mViewStub'", ViewStub.class);
    target.mImgProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mImgProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvHope = Utils.findRequiredViewAsType(source, R.id.tv_hope_account_info, "field 'mTvHope'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc_account_info, "field 'mTvDesc'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no_account_info, "field 'mTvOrderNo'", TextView.class);
    // This id is tv_order_no_account_info_2, distinct from the one bound to mTvOrderNo just above
    // despite the similar names.
    target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_no_account_info_2, "field 'mTvOrderInfo'", TextView.class);
    target.mContainerOrderTime = Utils.findRequiredViewAsType(source, R.id.container_order_time, "field 'mContainerOrderTime'", LinearLayout.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mContainerReceiveTime = Utils.findRequiredViewAsType(source, R.id.container_order_receive_time, "field 'mContainerReceiveTime'", LinearLayout.class);
    target.mTvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'mTvReceiveTime'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_account_info, "field 'mTvName'", TextView.class);
    target.mTvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_footer_order_detail_show_phone_indicator, "field 'mTvShowPhone'", TextView.class);
    target.mContainerPhone = Utils.findRequiredViewAsType(source, R.id.container_footer_order_detail_phone, "field 'mContainerPhone'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_account_info, "field 'mTvPhone'", TextView.class);
    target.mImgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_phone_call, "field 'mImgCallPhone'", ImageView.class);
    target.mTvCustomerMemoRank = Utils.findRequiredViewAsType(source, R.id.tv_order_footer_detail_customer_mrank, "field 'mTvCustomerMemoRank'", TextView.class);
    target.mTvEnjoyValue = Utils.findRequiredViewAsType(source, R.id.tv_account_enjoy_value, "field 'mTvEnjoyValue'", TextView.class);
    target.mTvAccountLevel = Utils.findRequiredViewAsType(source, R.id.tv_account_level, "field 'mTvAccountLevel'", TextView.class);
    target.mContainerServiceProduct = Utils.findRequiredViewAsType(source, R.id.container_service_product_list, "field 'mContainerServiceProduct'", LinearLayout.class);
    target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'mRecyclerProduct'", RecyclerView.class);
    target.mContainerAccountInfo = Utils.findRequiredViewAsType(source, R.id.container_user_account_info, "field 'mContainerAccountInfo'", LinearLayout.class);
    // Cast to SelectPhotoRecyclerView, so the layout must declare that class at this id; a plain
    // RecyclerView there fails the cast and throws.
    target.mRecyclerAccount = Utils.findRequiredViewAsType(source, R.id.recycler_account_info, "field 'mRecyclerAccount'", SelectPhotoRecyclerView.class);
    target.mImgPlusNumber = Utils.findRequiredViewAsType(source, R.id.img_plus_number_icon, "field 'mImgPlusNumber'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseServiceOrderDetailFilterFooter target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes the check above catch a
    // repeat call.
    this.target = null;

    // The fields are nulled in the same order they were bound, which leaves the footer holding no
    // view references from this binding.
    target.mViewStub = null;
    target.mImgProduct = null;
    target.mTvProductName = null;
    target.mTvHope = null;
    target.mTvDesc = null;
    target.mTvOrderNo = null;
    target.mTvOrderInfo = null;
    target.mContainerOrderTime = null;
    target.mTvOrderTime = null;
    target.mContainerReceiveTime = null;
    target.mTvReceiveTime = null;
    target.mTvInvoiceInfo = null;
    target.mTvPrice = null;
    target.mTvPayment = null;
    target.mTvName = null;
    target.mTvShowPhone = null;
    target.mContainerPhone = null;
    target.mTvPhone = null;
    target.mImgCallPhone = null;
    target.mTvCustomerMemoRank = null;
    target.mTvEnjoyValue = null;
    target.mTvAccountLevel = null;
    target.mContainerServiceProduct = null;
    target.mRecyclerProduct = null;
    target.mContainerAccountInfo = null;
    target.mRecyclerAccount = null;
    target.mImgPlusNumber = null;
  }
}
