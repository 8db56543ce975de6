/*
 * Connects the name and value TextViews of a SolvingRefundDeductionView to its fields, and nulls
 * them on unbind. The one-argument constructor uses the view itself as the place to search, and
 * unbind is allowed once per instance.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundDeductionView_ViewBinding implements Unbinder {
  private SolvingRefundDeductionView target;

  @UiThread
  public SolvingRefundDeductionView_ViewBinding(SolvingRefundDeductionView target) {
    this(target, target);
  }

  @UiThread
  public SolvingRefundDeductionView_ViewBinding(SolvingRefundDeductionView target, View source) {
    this.target = target;

    // Fails with IllegalStateException, naming the field, if the id is not under source or the
    // view is not a TextView. If the second lookup fails, the first field stays set.
    target.mTvDeductionName = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_deduction_name, "field 'mTvDeductionName'", TextView.class);
    target.mTvDeductionValue = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_refund_deduction_value, "field 'mTvDeductionValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundDeductionView target = this.target;
    // Second unbind on the same instance: target is already null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeductionName = null;
    target.mTvDeductionValue = null;
  }
}
