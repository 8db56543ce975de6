/*
 * Binds the views of the first refund step: filter bar and footers, order and SKU info, fee lists,
 * a manual fee input, a memo and a next button. The constructor fills the target's fields straight
 * from the source view, and unbind nulls them and marks the binding released. This binding
 * attaches no click listeners.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.DecimalEditText;
import com.jd.jdmerchants.ui.widgets.NestedListView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class SolvingRefundPart1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the bound marker.
   */
  private SolvingRefundPart1Fragment target;

  /**
   * Every lookup throws IllegalStateException through findRequiredViewAsType when the id is
   * missing or the view has another class; the quoted text names the field in that message. The
   * target's fields must be at least package-visible for these direct assignments.
   */
  @UiThread
  public SolvingRefundPart1Fragment_ViewBinding(SolvingRefundPart1Fragment target, View source) {
    this.target = target;

    // The first three ids come from the imported R of the online package, while the rest name
    // com.jd.jdmerchants.R in full; each id must still exist in the layout that source was
    // inflated from.
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mSpinnerLayout'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    target.mRlOrderInfo = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.rl_solving_refund_part1_order, "field 'mRlOrderInfo'", LinearLayout.class);
    target.mContainerOriginOrder = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.container_solving_refund_part1_origin_order, "field 'mContainerOriginOrder'", LinearLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOriginOrderId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_origin_order_id, "field 'mTvOriginOrderId'", TextView.class);
    target.mContainerSku = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.container_solving_refund_part1_sku, "field 'mContainerSku'", LinearLayout.class);
    target.mTvSkuId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_sku_id, "field 'mTvSkuId'", TextView.class);
    target.mTvOriginSku = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_origin_sku, "field 'mTvOriginSku'", TextView.class);
    target.mTvTotalFee = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_total_fee, "field 'mTvTotalFee'", TextView.class);
    // The discount, payment and deduction lists are bound as NestedListView, so the layout must
    // declare that class or a subclass at these ids.
    target.mLvDiscount = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_solving_refund_part1_discount, "field 'mLvDiscount'", NestedListView.class);
    target.mTvDeductionTotalFee = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_deduction_total_fee, "field 'mTvDeductionTotalFee'", TextView.class);
    target.mLvPayment = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_solving_refund_part1_payment, "field 'mLvPayment'", NestedListView.class);
    target.mLvDeduction = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_solving_refund_part1_deduction, "field 'mLvDeduction'", NestedListView.class);
    // Bound as DecimalEditText; a plain EditText at this id fails the type check.
    target.mEdManuelFee = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.ed_solving_refund_part1_manual_fee, "field 'mEdManuelFee'", DecimalEditText.class);
    target.mTvMemo = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_refund_part1_memo, "field 'mTvMemo'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.btn_solving_refund_part1_next, "field 'mBtnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundPart1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old view tree be released while the fragment object lives on.
    target.mSpinnerLayout = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.mRlOrderInfo = null;
    target.mContainerOriginOrder = null;
    target.mTvOrderId = null;
    target.mTvOriginOrderId = null;
    target.mContainerSku = null;
    target.mTvSkuId = null;
    target.mTvOriginSku = null;
    target.mTvTotalFee = null;
    target.mLvDiscount = null;
    target.mTvDeductionTotalFee = null;
    target.mLvPayment = null;
    target.mLvDeduction = null;
    target.mEdManuelFee = null;
    target.mTvMemo = null;
    target.mBtnNext = null;
  }
}
