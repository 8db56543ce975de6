/*
 * Connects the seven views of a service-product row to
 * ServiceOrderDetailProductAdapter.ServiceProductViewHolder by id and widget type, and disconnects
 * them in unbind. The constructor must run first and sets every field; a missing or mistyped view
 * stops construction with an error that names the field. unbind nulls the stored holder before
 * clearing the fields, so it succeeds once and throws IllegalStateException on any later call.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderDetailProductAdapter$ServiceProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null value marks bindings as already
   * cleared.
   */
  private ServiceOrderDetailProductAdapter.ServiceProductViewHolder target;

  @UiThread
  public ServiceOrderDetailProductAdapter$ServiceProductViewHolder_ViewBinding(
      ServiceOrderDetailProductAdapter.ServiceProductViewHolder target, View source) {
    this.target = target;

    // The same lookup repeats for each field. The string argument is used only to name the field
    // if the lookup fails.
    target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_sku, "field 'mTvProductId'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_validity_time, "field 'mTvValidityTime'", TextView.class);
    target.mContainerHasUsedCount = Utils.findRequiredViewAsType(source, R.id.container_item_service_order_log_service_product_has_used_count, "field 'mContainerHasUsedCount'", LinearLayout.class);
    target.mTvUnUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_un_user_count, "field 'mTvUnUsedCount'", TextView.class);
    target.mTvHasUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_has_used_count, "field 'mTvHasUsedCount'", TextView.class);
    target.mTvProductExpired = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_service_product_expired, "field 'mTvProductExpired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailProductAdapter.ServiceProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This reset comes before the field clearing, so the guard above rejects a second call even
    // though this one is still running.
    this.target = null;

    // After these assignments the holder no longer keeps the row's views reachable.
    target.mTvProductId = null;
    target.mTvProductName = null;
    target.mTvValidityTime = null;
    target.mContainerHasUsedCount = null;
    target.mTvUnUsedCount = null;
    target.mTvHasUsedCount = null;
    target.mTvProductExpired = null;
  }
}
