/*
 * Finds the upgrade row's image view by id in the row's root view and stores it on the holder.
 * unbind nulls that reference and throws if the binding was already cleared, so each binding can
 * be released only once.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingUpgradeAdapter$UpgradeViewHolder_ViewBinding implements Unbinder {
  private SolvingUpgradeAdapter.UpgradeViewHolder target;

  @UiThread
  public SolvingUpgradeAdapter$UpgradeViewHolder_ViewBinding(
      SolvingUpgradeAdapter.UpgradeViewHolder target, View source) {
    this.target = target;

    target.mImgUpgrade = Utils.findRequiredViewAsType(source, R.id.img_item_solving_upgrade, "field 'mImgUpgrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingUpgradeAdapter.UpgradeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUpgrade = null;
  }
}
