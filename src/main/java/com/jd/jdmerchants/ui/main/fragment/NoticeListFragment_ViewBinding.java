/*
 * Binds NoticeListFragment's RecyclerView from its layout root and nulls the field on unbind. A
 * second unbind throws because the stored target is cleared first.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class NoticeListFragment_ViewBinding implements Unbinder {
  private NoticeListFragment target;

  @UiThread
  public NoticeListFragment_ViewBinding(NoticeListFragment target, View source) {
    this.target = target;

    // Throws with the field's name in the message if rv_notice_list is missing or is not a
    // RecyclerView.
    target.rvNoticeListView = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeListView = null;
  }
}
