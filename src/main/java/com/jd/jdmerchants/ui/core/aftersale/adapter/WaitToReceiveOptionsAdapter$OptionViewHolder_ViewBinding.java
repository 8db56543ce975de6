/*
 * Wires an option row's views to WaitToReceiveOptionsAdapter.OptionViewHolder. The constructor
 * finds the container, title and icon views in the row, assigns them to the holder, and routes
 * container clicks to the holder's onItemClick. unbind undoes all of this.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WaitToReceiveOptionsAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private WaitToReceiveOptionsAdapter.OptionViewHolder target;

  private View mContainerView;

  @UiThread
  public WaitToReceiveOptionsAdapter$OptionViewHolder_ViewBinding(
      final WaitToReceiveOptionsAdapter.OptionViewHolder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is missing from the row's layout, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.container_item_options, "field 'mContainer' and method 'onItemClick'");
    target.mContainer = Utils.castView(view, R.id.container_item_options, "field 'mContainer'", RelativeLayout.class);
    // Kept so unbind can still detach the click listener after the target reference has been
    // dropped.
    mContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_options_title, "field 'mTvTitle'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_options_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToReceiveOptionsAdapter.OptionViewHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTvTitle = null;
    target.mImgIcon = null;

    mContainerView.setOnClickListener(null);
    mContainerView = null;
  }
}
