/*
 * Finds the single pull-to-refresh list view by id and stores it in TrackDeliveryDetailFragment,
 * throwing if the view is missing or of another type. unbind clears that field; because it also
 * nulls its own target, a second call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class TrackDeliveryDetailFragment_ViewBinding implements Unbinder {
  private TrackDeliveryDetailFragment target;

  @UiThread
  public TrackDeliveryDetailFragment_ViewBinding(TrackDeliveryDetailFragment target, View source) {
    this.target = target;

    target.mLvTrackDeliveryListView = Utils.findRequiredViewAsType(source, R.id.lv_track_delivery_list, "field 'mLvTrackDeliveryListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackDeliveryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvTrackDeliveryListView = null;
  }
}
