/*
 * Binds the name and value TextViews of a SolvingRefundDiscountView and clears them on unbind. The
 * one-argument constructor uses the target as the view to search, and unbind works only once.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundDiscountView_ViewBinding implements Unbinder {
  private SolvingRefundDiscountView target;

  @UiThread
  public SolvingRefundDiscountView_ViewBinding(SolvingRefundDiscountView target) {
    this(target, target);
  }

  @UiThread
  public SolvingRefundDiscountView_ViewBinding(SolvingRefundDiscountView target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the field name, if the id is absent under source or
    // the child is not a TextView. A failure on the second line leaves the first field assigned.
    target.mTvDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_discount_name, "field 'mTvDiscountName'", TextView.class);
    target.mTvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_discount_value, "field 'mTvDiscountValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundDiscountView target = this.target;
    // Reached when unbind is called a second time, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscountName = null;
    target.mTvDiscountValue = null;
  }
}
