/*
 * Connects the mImgAccount field of a ServiceOrderDetailAccountAdapter.AccountViewHolder to its
 * ImageView in the item layout, and clears it on unbind. A missing view makes the constructor
 * throw, and a second unbind throws IllegalStateException because target is nulled on the first
 * call.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderDetailAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderDetailAccountAdapter.AccountViewHolder target;

  @UiThread
  public ServiceOrderDetailAccountAdapter$AccountViewHolder_ViewBinding(
      ServiceOrderDetailAccountAdapter.AccountViewHolder target, View source) {
    this.target = target;

    target.mImgAccount = Utils.findRequiredViewAsType(source, R.id.img_item_service_order_detail_account, "field 'mImgAccount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailAccountAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAccount = null;
  }
}
