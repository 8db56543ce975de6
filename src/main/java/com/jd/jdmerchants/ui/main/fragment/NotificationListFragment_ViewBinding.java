/*
 * Binds NotificationListFragment's SwipeRefreshLayout and RecyclerView from the layout root and
 * nulls both on unbind. Unbind clears the stored target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class NotificationListFragment_ViewBinding implements Unbinder {
  private NotificationListFragment target;

  @UiThread
  public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the field's name if its ID is absent or has the wrong view
    // type.
    target.srNotificationListView = Utils.findRequiredViewAsType(source, R.id.sr_notification_list, "field 'srNotificationListView'", SwipeRefreshLayout.class);
    target.rvNotificationListView = Utils.findRequiredViewAsType(source, R.id.rv_notification_list, "field 'rvNotificationListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNotificationListView = null;
    target.rvNotificationListView = null;
  }
}
