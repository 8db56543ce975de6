/*
 * Connects the ten text views inside a RefundDetailView to that view's fields, and later releases
 * them. The constructor finds each child by id under a source view and writes it straight into the
 * target's fields, so those fields cannot be private. unbind sets them back to null and works only
 * once for each binding object.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class RefundDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs. After that it is null, which marks this binding as
   * used up.
   */
  private RefundDetailView target;

  @UiThread
  public RefundDetailView_ViewBinding(RefundDetailView target) {
    // Passing the target as its own source means every id is searched for in the target's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public RefundDetailView_ViewBinding(RefundDetailView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view found
    // is not a TextView. The quoted field name goes into that message so the failing field can be
    // identified.
    target.mTvSubNo = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_sub_no, "field 'mTvSubNo'", TextView.class);
    target.mTvMainNo = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_main_no, "field 'mTvMainNo'", TextView.class);
    target.mTvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_current_state, "field 'mTvCurrentState'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_refund_type, "field 'mTvRefundType'", TextView.class);
    target.mTvRefundValue = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_refund_value, "field 'mTvRefundValue'", TextView.class);
    target.mTvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_card_no, "field 'mTvCardNo'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_branch_name, "field 'mTvBranchName'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_detail_apply_time, "field 'mTvApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailView target = this.target;
    // A second call to unbind ends here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later repeat call is stopped by the check
    // above.
    this.target = null;

    target.mTvSubNo = null;
    target.mTvMainNo = null;
    target.mTvCurrentState = null;
    target.mTvOrderNo = null;
    target.mTvRefundType = null;
    target.mTvRefundValue = null;
    target.mTvCardNo = null;
    target.mTvBankName = null;
    target.mTvBranchName = null;
    target.mTvApplyTime = null;
  }
}
