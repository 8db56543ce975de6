/*
 * Assigns the inspection-plan row's four text views and two line containers from the source view
 * by ID, and unbind clears all six again. The IDs tv_product_name, tv_product_id and
 * tv_product_type also appear in another row's binding. Lookups search only under the given
 * source, so rows inflated from different layouts never pick up each other's views.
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

public class PlanCheckProductListItemView_ViewBinding implements Unbinder {
  private PlanCheckProductListItemView target;

  @UiThread
  public PlanCheckProductListItemView_ViewBinding(PlanCheckProductListItemView target) {
    this(target, target);
  }

  @UiThread
  public PlanCheckProductListItemView_ViewBinding(PlanCheckProductListItemView target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    // The containers are looked up as LinearLayout, so the layout must declare these IDs on
    // LinearLayout elements or their subclasses, or the lookup throws.
    target.llProductType = Utils.findRequiredViewAsType(source, R.id.ll_product_type, "field 'llProductType'", LinearLayout.class);
    target.llProductCount = Utils.findRequiredViewAsType(source, R.id.ll_product_count, "field 'llProductCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled at once, while the local is still used to clear
    // the row's views.
    PlanCheckProductListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductId = null;
    target.tvProductType = null;
    target.tvProductCount = null;
    target.llProductType = null;
    target.llProductCount = null;
  }
}
