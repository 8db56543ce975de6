/*
 * Binds FollowOrderDetailFragment's single list view from the inflated layout and nulls it on
 * unbind. The lookup throws if the id is missing or the view is not a PullToRefreshListView.
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class FollowOrderDetailFragment_ViewBinding implements Unbinder {
  private FollowOrderDetailFragment target;

  @UiThread
  public FollowOrderDetailFragment_ViewBinding(FollowOrderDetailFragment target, View source) {
    this.target = target;

    target.mLvFollowOrderListView = Utils.findRequiredViewAsType(source, R.id.lv_follow_order_list, "field 'mLvFollowOrderListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvFollowOrderListView = null;
  }
}
