/*
 * Binds the reject-reason EditText of PlanToCheckRejectFragment from the given root view and
 * clears it on unbind. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PlanToCheckRejectFragment_ViewBinding implements Unbinder {
  private PlanToCheckRejectFragment target;

  @UiThread
  public PlanToCheckRejectFragment_ViewBinding(PlanToCheckRejectFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an EditText.
    target.etRejectValue = Utils.findRequiredViewAsType(source, R.id.et_reject_value, "field 'etRejectValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckRejectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRejectValue = null;
  }
}
