/*
 * Generated-style view binding for ReturnOrderProductInfoFragment. The constructor looks up seven
 * product-info TextViews (SKU id, SKU name, applied and actual quantities, purchase order, return
 * price and return amount) in the given root view and stores them in the fragment's fields.
 * unbind() later clears those same fields and releases the fragment, so each binding instance may
 * be unbound only once.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ReturnOrderProductInfoFragment_ViewBinding implements Unbinder {
  private ReturnOrderProductInfoFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which fails with an exception naming the
   * field if the id is missing from the layout or the view is not a TextView.
   */
  @UiThread
  public ReturnOrderProductInfoFragment_ViewBinding(ReturnOrderProductInfoFragment target,
      View source) {
    this.target = target;

    target.tvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_sku_id, "field 'tvSkuId'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvActNum = Utils.findRequiredViewAsType(source, R.id.tv_act_num, "field 'tvActNum'", TextView.class);
    target.tvPurchaseOrder = Utils.findRequiredViewAsType(source, R.id.tv_purchase_order, "field 'tvPurchaseOrder'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the instance field be cleared before the views
    // are released, and a second call then hits the null check and throws.
    ReturnOrderProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkuId = null;
    target.tvSkuName = null;
    target.tvApplyNum = null;
    target.tvActNum = null;
    target.tvPurchaseOrder = null;
    target.tvReturnPrice = null;
    target.tvReturnAmount = null;
  }
}
