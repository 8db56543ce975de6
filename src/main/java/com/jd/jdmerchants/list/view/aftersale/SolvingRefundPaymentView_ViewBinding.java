/*
 * Assigns the name and value TextViews of a SolvingRefundPaymentView to its fields and clears them
 * in unbind. The search root is source, which the one-argument constructor sets to the target.
 * unbind may be called once.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundPaymentView_ViewBinding implements Unbinder {
  private SolvingRefundPaymentView target;

  @UiThread
  public SolvingRefundPaymentView_ViewBinding(SolvingRefundPaymentView target) {
    this(target, target);
  }

  @UiThread
  public SolvingRefundPaymentView_ViewBinding(SolvingRefundPaymentView target, View source) {
    this.target = target;

    // A missing id or non-TextView child raises IllegalStateException carrying the quoted field
    // name. If the second lookup fails, the first field has already been set.
    target.mTvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_payment_name, "field 'mTvPaymentName'", TextView.class);
    target.mTvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_payment_value, "field 'mTvPaymentValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundPaymentView target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPaymentName = null;
    target.mTvPaymentValue = null;
  }
}
