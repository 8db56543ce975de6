/*
 * Finds the single pull-to-refresh list view by id and stores it in TrackOrderDetailFragment,
 * throwing if it is missing or of another type. unbind clears that field and nulls its own target,
 * so a second unbind call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class TrackOrderDetailFragment_ViewBinding implements Unbinder {
  private TrackOrderDetailFragment target;

  @UiThread
  public TrackOrderDetailFragment_ViewBinding(TrackOrderDetailFragment target, View source) {
    this.target = target;

    target.mLvTrackOrderListView = Utils.findRequiredViewAsType(source, R.id.lv_track_order_list, "field 'mLvTrackOrderListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvTrackOrderListView = null;
  }
}
