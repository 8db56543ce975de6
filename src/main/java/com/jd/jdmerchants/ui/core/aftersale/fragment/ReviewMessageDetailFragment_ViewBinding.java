/*
 * Binds ReviewMessageDetailFragment's detail container and five text views by id for ButterKnife.
 * Each lookup throws if the id is missing or the view has the wrong type. No click listeners are
 * attached, so unbind only clears its target and nulls these six fields.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ReviewMessageDetailFragment_ViewBinding implements Unbinder {
  private ReviewMessageDetailFragment target;

  @UiThread
  public ReviewMessageDetailFragment_ViewBinding(ReviewMessageDetailFragment target, View source) {
    this.target = target;

    target.mContainerDetail = Utils.findRequiredViewAsType(source, R.id.container_review_message_detail, "field 'mContainerDetail'", LinearLayout.class);
    target.mTvServiceId = Utils.findRequiredViewAsType(source, R.id.tv_review_message_service_id, "field 'mTvServiceId'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_review_message_remark, "field 'mTvRemark'", TextView.class);
    target.mTvReviewerAccount = Utils.findRequiredViewAsType(source, R.id.tv_review_message_reviewer_account, "field 'mTvReviewerAccount'", TextView.class);
    target.mTvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_review_message_reviewer_name, "field 'mTvReviewerName'", TextView.class);
    target.mTvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_message_review_time, "field 'mTvReviewTime'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw. Nulling the six fields stops the fragment
   * from holding destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReviewMessageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerDetail = null;
    target.mTvServiceId = null;
    target.mTvRemark = null;
    target.mTvReviewerAccount = null;
    target.mTvReviewerName = null;
    target.mTvReviewTime = null;
  }
}
