/*
 * Connects GiftGoodsDialogFragment's fields to views found in the given source view. It forwards
 * clicks on the select-all container, confirm and cancel views to the fragment's handlers. unbind
 * clears those fields, detaches the three click listeners, and may run only once.
 */
package com.jd.jdmerchants.ui.core.aftersale.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class GiftGoodsDialogFragment_ViewBinding implements Unbinder {
  private GiftGoodsDialogFragment target;

  private View mContainerAllSelectView;

  private View mConfirmView;

  private View mCancelView;

  @UiThread
  public GiftGoodsDialogFragment_ViewBinding(final GiftGoodsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.container_dialog_receive_goods_all_select, "field 'mContainerAllSelect' and method 'onAllSelectedClick'");
    target.mContainerAllSelect = Utils.castView(view, R.id.container_dialog_receive_goods_all_select, "field 'mContainerAllSelect'", LinearLayout.class);
    mContainerAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onAllSelectedClick keeps the select-all state in
        // that view's tag.
        target.onAllSelectedClick(p0);
      }
    });
    target.mIvAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_dialog_receive_goods_all_select, "field 'mIvAllSelect'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dialog_receive_goods, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_receive_goods_confirm, "field 'mTvConfirm' and method 'onConfirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_dialog_receive_goods_confirm, "field 'mTvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm and cancel handlers take no arguments, so the clicked view is not passed on.
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_receive_goods_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_dialog_receive_goods_cancel, "field 'mTvCancel'", TextView.class);
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftGoodsDialogFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerAllSelect = null;
    target.mIvAllSelect = null;
    target.mRecyclerView = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    // Listeners are removed through the saved view references, because the fragment's fields were
    // already set to null above.
    mContainerAllSelectView.setOnClickListener(null);
    mContainerAllSelectView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
  }
}
