/*
 * Assigns the tracking card's eleven text views from the source view by ID, and clears all of them
 * in unbind. The fields are written directly on the card, so they cannot be private, and each
 * lookup checks that the view is a TextView. The binding keeps a single reference to the card, and
 * unbind drops that reference before clearing the fields.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class FollowOrderDetailView_ViewBinding implements Unbinder {
  private FollowOrderDetailView target;

  @UiThread
  public FollowOrderDetailView_ViewBinding(FollowOrderDetailView target) {
    this(target, target);
  }

  @UiThread
  public FollowOrderDetailView_ViewBinding(FollowOrderDetailView target, View source) {
    this.target = target;

    // The lookups run in field order. If one throws because its ID is missing or its view is not a
    // TextView, the fields before it stay assigned and the rest stay null; the quoted name in the
    // call appears in the error.
    target.tvServiceId = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_service_id, "field 'tvServiceId'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_current_state, "field 'tvCurrentState'", TextView.class);
    target.tvWareId = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_ware_id, "field 'tvWareId'", TextView.class);
    target.tvFirstReviewReason = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_first_review_reason, "field 'tvFirstReviewReason'", TextView.class);
    target.tvSecondReviewReason = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_second_review_reason, "field 'tvSecondReviewReason'", TextView.class);
    target.tvReviewResult = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_review_result, "field 'tvReviewResult'", TextView.class);
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_reviewer, "field 'tvReviewer'", TextView.class);
    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_review_time, "field 'tvReviewTime'", TextView.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_executor, "field 'tvExecutor'", TextView.class);
    target.tvExecuteTime = Utils.findRequiredViewAsType(source, R.id.tv_item_follow_order_execute_time, "field 'tvExecuteTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling target right away means a repeated unbind stops at the check
    // on the next line.
    FollowOrderDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceId = null;
    target.tvOrderId = null;
    target.tvCurrentState = null;
    target.tvWareId = null;
    target.tvFirstReviewReason = null;
    target.tvSecondReviewReason = null;
    target.tvReviewResult = null;
    target.tvReviewer = null;
    target.tvReviewTime = null;
    target.tvExecutor = null;
    target.tvExecuteTime = null;
  }
}
