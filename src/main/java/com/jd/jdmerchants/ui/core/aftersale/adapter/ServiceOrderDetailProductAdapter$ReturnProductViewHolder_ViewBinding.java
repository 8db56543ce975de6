/*
 * Binds the seven views of a return-product row to the fields of
 * ServiceOrderDetailProductAdapter.ReturnProductViewHolder, and later releases them. The
 * constructor finds each view by id inside the source view and casts it to its widget type.
 * Utils.findRequiredViewAsType throws if an id is absent or has another type, so a layout change
 * fails here. unbind may run only once: it clears the stored holder before nulling the fields, so
 * a second call throws IllegalStateException.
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

public class ServiceOrderDetailProductAdapter$ReturnProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  private ServiceOrderDetailProductAdapter.ReturnProductViewHolder target;

  @UiThread
  public ServiceOrderDetailProductAdapter$ReturnProductViewHolder_ViewBinding(
      ServiceOrderDetailProductAdapter.ReturnProductViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message raised when the id is missing or the
    // view has the wrong class.
    target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_desc, "field 'mTvProductDesc'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_read, "field 'mTvRead'", TextView.class);
    target.mTvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_validity_time, "field 'mTvValidityTime'", TextView.class);
    target.mTvUnUseCount = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_un_used_count, "field 'mTvUnUseCount'", TextView.class);
    target.mContainerHasUseCount = Utils.findRequiredViewAsType(source, R.id.container_item_service_order_log_product_used_total_count, "field 'mContainerHasUseCount'", LinearLayout.class);
    target.mTvHasUseCount = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_has_used_count, "field 'mTvHasUseCount'", TextView.class);
    target.mTvExpired = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_product_expired, "field 'mTvExpired'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailProductAdapter.ReturnProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the null check above instead of
    // repeating the work.
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views.
    target.mTvProductDesc = null;
    target.mTvRead = null;
    target.mTvValidityTime = null;
    target.mTvUnUseCount = null;
    target.mContainerHasUseCount = null;
    target.mTvHasUseCount = null;
    target.mTvExpired = null;
  }
}
