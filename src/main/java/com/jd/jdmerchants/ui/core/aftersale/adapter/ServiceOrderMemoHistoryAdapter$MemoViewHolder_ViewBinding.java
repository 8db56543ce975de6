/*
 * Connects a memo history row holder to its three text views and later detaches them. The
 * constructor looks up each view by id in the row's root view and stores it on the holder. unbind
 * clears the stored view references and may run only once per binding.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderMemoHistoryAdapter$MemoViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderMemoHistoryAdapter.MemoViewHolder target;

  @UiThread
  public ServiceOrderMemoHistoryAdapter$MemoViewHolder_ViewBinding(
      ServiceOrderMemoHistoryAdapter.MemoViewHolder target, View source) {
    this.target = target;

    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_memo_history_source, "field 'mTvSource'", TextView.class);
    target.mTvMemoInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_memo_history_info, "field 'mTvMemoInfo'", TextView.class);
    target.mTvMemoTime = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_memo_item_time, "field 'mTvMemoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderMemoHistoryAdapter.MemoViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSource = null;
    target.mTvMemoInfo = null;
    target.mTvMemoTime = null;
  }
}
