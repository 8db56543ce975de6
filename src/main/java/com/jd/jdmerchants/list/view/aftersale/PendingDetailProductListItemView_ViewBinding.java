/*
 * Fills a pending-detail product row's name, ID, type and barcode text fields by ID lookup under a
 * source view, and unbind sets them back to null. Three of these IDs are shared with the
 * inspection-plan product row. That works because each lookup searches only beneath the given
 * source.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PendingDetailProductListItemView_ViewBinding implements Unbinder {
  private PendingDetailProductListItemView target;

  @UiThread
  public PendingDetailProductListItemView_ViewBinding(PendingDetailProductListItemView target) {
    this(target, target);
  }

  @UiThread
  public PendingDetailProductListItemView_ViewBinding(PendingDetailProductListItemView target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductBarcode = Utils.findRequiredViewAsType(source, R.id.tv_product_barcode, "field 'tvProductBarcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingDetailProductListItemView target = this.target;
    // A binding can be cleared only once: target is nulled right after this check, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductId = null;
    target.tvProductType = null;
    target.tvProductBarcode = null;
  }
}
