/*
 * Butter Knife binding that finds nine views in the inflated layout, assigns them to the
 * fragment's fields, and wires three of them to the fragment's click handlers through
 * DebouncingOnClickListener. The three clickable views are also kept in this object's own fields.
 * unbind uses those fields to remove the listeners after the fragment's fields have already been
 * nulled. unbind may run only once; a second call throws.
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

public class VendorStockDetailFragment_ViewBinding implements Unbinder {
  private VendorStockDetailFragment target;

  /**
   * Each of these three fields holds one clickable view so that unbind can detach its listener.
   */
  private View view2131296603;

  private View view2131297933;

  private View view2131297934;

  @UiThread
  public VendorStockDetailFragment_ViewBinding(final VendorStockDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so the layout must contain
    // every bound id.
    target.mContainerDetail = Utils.findRequiredViewAsType(source, R.id.container_vendor_stock_detail, "field 'mContainerDetail'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_order_status, "field 'mTvOrderStatus'", TextView.class);
    // Found as a plain View first, because the same view is cast into the field, stored here and
    // given a listener. The error message names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.container_vendor_stock_detail_delivery_describe, "field 'mContainerDeliveryDescribe' and method 'onDeliveryDescribeClick'");
    target.mContainerDeliveryDescribe = Utils.castView(view, R.id.container_vendor_stock_detail_delivery_describe, "field 'mContainerDeliveryDescribe'", LinearLayout.class);
    view2131296603 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDescribeClick();
      }
    });
    target.mTvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.tv_vendor_stock_detail_delivery_describe, "field 'mTvDeliveryDescribe'", TextView.class);
    target.mIvDeliveryDescribe = Utils.findRequiredViewAsType(source, R.id.iv_vendor_stock_detail_delivery_describe, "field 'mIvDeliveryDescribe'", ImageView.class);
    target.mContainerOperation = Utils.findRequiredViewAsType(source, R.id.container_vendor_stock_detail_operation, "field 'mContainerOperation'", RelativeLayout.class);
    // Same pattern as the delivery container, wiring the memo text to onMemoClick.
    view = Utils.findRequiredView(source, R.id.tv_item_vendor_stock_memo, "field 'mTvMemo' and method 'onMemoClick'");
    target.mTvMemo = Utils.castView(view, R.id.tv_item_vendor_stock_memo, "field 'mTvMemo'", TextView.class);
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemoClick();
      }
    });
    // Same pattern again, wiring the send text to onSendClick.
    view = Utils.findRequiredView(source, R.id.tv_item_vendor_stock_send, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_item_vendor_stock_send, "field 'mTvSend'", TextView.class);
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorStockDetailFragment target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views after unbinding.
    target.mContainerDetail = null;
    target.mTvOrderId = null;
    target.mTvOrderStatus = null;
    target.mContainerDeliveryDescribe = null;
    target.mTvDeliveryDescribe = null;
    target.mIvDeliveryDescribe = null;
    target.mContainerOperation = null;
    target.mTvMemo = null;
    target.mTvSend = null;

    // The stored views are used here because the fragment's own fields were already cleared above.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
  }
}
