/*
 * Binds the views of a PackageReceiveGoodsAdapter.GoodsViewHolder from its item layout and
 * releases them again. The constructor looks up each required view in source and stores it in the
 * holder's fields. It also routes clicks on the item container to onItemClick through a debouncing
 * listener. unbind clears those fields and that listener, and nulls target on the way, so the pair
 * runs once: a second unbind throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PackageReceiveGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private PackageReceiveGoodsAdapter.GoodsViewHolder target;

  /**
   * Keeps the clicked container so unbind can still detach its listener after the holder's field
   * has been set to null.
   */
  private View view2131296503;

  @UiThread
  public PackageReceiveGoodsAdapter$GoodsViewHolder_ViewBinding(
      final PackageReceiveGoodsAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.container_dialog_item_wait_to_receive, "field 'mContainerItem' and method 'onItemClick'");
    target.mContainerItem = Utils.castView(view, R.id.container_dialog_item_wait_to_receive, "field 'mContainerItem'", LinearLayout.class);
    view2131296503 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap on the row does not toggle it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.iv_item_wait_to_receive_goods_select, "field 'mImgSelected'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_sku_id, "field 'mTvSkuId'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_number, "field 'mTvProductNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageReceiveGoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerItem = null;
    target.mImgSelected = null;
    target.mTvProductName = null;
    target.mTvSkuId = null;
    target.mTvProductType = null;
    target.mTvProductNumber = null;

    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
