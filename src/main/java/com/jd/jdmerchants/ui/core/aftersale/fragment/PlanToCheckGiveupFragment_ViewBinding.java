/*
 * Binds etCancelValue to et_cancel_value when constructed and clears it on unbind; no click
 * listeners are attached.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PlanToCheckGiveupFragment_ViewBinding implements Unbinder {
  private PlanToCheckGiveupFragment target;

  @UiThread
  public PlanToCheckGiveupFragment_ViewBinding(PlanToCheckGiveupFragment target, View source) {
    this.target = target;

    target.etCancelValue = Utils.findRequiredViewAsType(source, R.id.et_cancel_value, "field 'etCancelValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckGiveupFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCancelValue = null;
  }
}
