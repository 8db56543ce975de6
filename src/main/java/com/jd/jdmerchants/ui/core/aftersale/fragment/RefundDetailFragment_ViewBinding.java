/*
 * Binds RefundDetailFragment's three header text views and its pull-to-refresh list by id for
 * ButterKnife. No click listeners are attached, so unbind only nulls these four fields after
 * clearing its own target.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class RefundDetailFragment_ViewBinding implements Unbinder {
  private RefundDetailFragment target;

  @UiThread
  public RefundDetailFragment_ViewBinding(RefundDetailFragment target, View source) {
    this.target = target;

    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvDifferReason = Utils.findRequiredViewAsType(source, R.id.tv_differ_reason, "field 'mTvDifferReason'", TextView.class);
    target.mLvRefundDetailListView = Utils.findRequiredViewAsType(source, R.id.lv_refund_detail_list, "field 'mLvRefundDetailListView'", PullToRefreshListView.class);
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields stops the fragment from
   * holding views after they are destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRefundAmount = null;
    target.mTvRefundReason = null;
    target.mTvDifferReason = null;
    target.mLvRefundDetailListView = null;
  }
}
