/*
 * Looks up the five commodity-row views by ID inside the source view and assigns them directly
 * into the row's fields, which is why those fields cannot be private. unbind drops the binding's
 * own reference to the row and sets each field back to null.
 */
package com.jd.jdmerchants.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class POCommodityListItemView_ViewBinding implements Unbinder {
  private POCommodityListItemView target;

  @UiThread
  public POCommodityListItemView_ViewBinding(POCommodityListItemView target) {
    this(target, target);
  }

  @UiThread
  public POCommodityListItemView_ViewBinding(POCommodityListItemView target, View source) {
    this.target = target;

    // A missing ID, or a view of another class, makes this throw with the quoted field name in the
    // message. A failure partway leaves the earlier fields assigned and the later ones null.
    target.tvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_skuid, "field 'tvSkuId'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_skuname, "field 'tvSkuName'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'", TextView.class);
    target.llContainerSku = Utils.findRequiredViewAsType(source, R.id.container_item_pocommodiy_sku, "field 'llContainerSku'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POCommodityListItemView target = this.target;
    // Only one unbind per binding is allowed: target is cleared on the next line, so a repeat call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkuId = null;
    target.tvSkuName = null;
    target.tvPurchaseNum = null;
    target.tvPurchasePrice = null;
    target.llContainerSku = null;
  }
}
