/*
 * Fills the fragment's @BindView fields by looking up each id in the inflated layout, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which throws when an id is absent or
 * the view has the wrong type, naming the field in the message. After unbind the fragment holds no
 * reference to the view tree.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.OrderTypeFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ReviewTypeFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class WaitToReceiveHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WaitToReceiveHomeFragment target;

  @UiThread
  public WaitToReceiveHomeFragment_ViewBinding(WaitToReceiveHomeFragment target, View source) {
    this.target = target;

    // The type argument must match the field's declared type; for example, the filter bar must be
    // a SpinnerLayout.
    target.mBarFilter = Utils.findRequiredViewAsType(source, R.id.filter_bar_include_order_home, "field 'mBarFilter'", SpinnerLayout.class);
    target.mOrderTypeFilterFooter = Utils.findRequiredViewAsType(source, R.id.footer_include_order_type, "field 'mOrderTypeFilterFooter'", OrderTypeFilterFooter.class);
    target.mReviewTypeFilterFooter = Utils.findRequiredViewAsType(source, R.id.footer_include_review_type, "field 'mReviewTypeFilterFooter'", ReviewTypeFilterFooter.class);
    target.mFilterFooterDate = Utils.findRequiredViewAsType(source, R.id.container_filter_footer_date, "field 'mFilterFooterDate'", LinearLayout.class);
    target.mContainerStartTime = Utils.findRequiredViewAsType(source, R.id.container_include_filter_footer_start_time, "field 'mContainerStartTime'", RelativeLayout.class);
    target.mContainerEndTime = Utils.findRequiredViewAsType(source, R.id.container_include_filter_footer_end_time, "field 'mContainerEndTime'", RelativeLayout.class);
    target.mTvConfirmDate = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_confirm_date, "field 'mTvConfirmDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_to_receive_task_number, "field 'mTvTaskNumber'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_wait_to_receive_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_wait_to_receive_list, "field 'mRecycleView'", RecyclerView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_wait_to_receive_home, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToReceiveHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, the fragment's null checks on mBarFilter and mTvTaskNumber skip work for events
    // that arrive after the view is gone.
    target.mBarFilter = null;
    target.mOrderTypeFilterFooter = null;
    target.mReviewTypeFilterFooter = null;
    target.mFilterFooterDate = null;
    target.mContainerStartTime = null;
    target.mContainerEndTime = null;
    target.mTvConfirmDate = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTaskNumber = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mViewStub = null;
  }
}
