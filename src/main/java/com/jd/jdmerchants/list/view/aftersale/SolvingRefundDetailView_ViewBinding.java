/*
 * Looks up the four commodity TextViews of a SolvingRefundDetailView by id and stores them in its
 * fields, then clears them in unbind. The search runs under source, which is the target itself in
 * the one-argument form. A binding can be released once.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundDetailView_ViewBinding implements Unbinder {
  private SolvingRefundDetailView target;

  @UiThread
  public SolvingRefundDetailView_ViewBinding(SolvingRefundDetailView target) {
    this(target, target);
  }

  @UiThread
  public SolvingRefundDetailView_ViewBinding(SolvingRefundDetailView target, View source) {
    this.target = target;

    // Assignments run top to bottom. A missing id or non-TextView child throws
    // IllegalStateException with the quoted field name, and fields bound before it remain set.
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_detail_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mTvCommodityNo = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_detail_commodity_no, "field 'mTvCommodityNo'", TextView.class);
    target.mTvCommodityType = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_detail_commodity_type, "field 'mTvCommodityType'", TextView.class);
    target.mTvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_detail_commodity_num, "field 'mTvCommodityNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundDetailView target = this.target;
    // Any call after the first unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the children so they can be released while the
    // parent lives on.
    target.mTvCommodityName = null;
    target.mTvCommodityNo = null;
    target.mTvCommodityType = null;
    target.mTvCommodityNum = null;
  }
}
