/*
 * Binds the three view fields of PlanToCheckFeedbackFragment from the given root and forwards
 * debounced taps on the SMS row to smsSelect. unbind nulls those fields, removes the row's
 * listener, and throws if called a second time.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PlanToCheckFeedbackFragment_ViewBinding implements Unbinder {
  private PlanToCheckFeedbackFragment target;

  /**
   * Same view as target.rlSms, kept so unbind can detach the listener after the fragment field is
   * nulled.
   */
  private View rlSmsClickView;

  @UiThread
  public PlanToCheckFeedbackFragment_ViewBinding(final PlanToCheckFeedbackFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming both the field and the method if rl_sms is absent or cannot be
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_sms, "field 'rlSms' and method 'smsSelect'");
    target.rlSms = Utils.castView(view, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    rlSmsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsSelect();
      }
    });
    target.tvSmsValue = Utils.findRequiredViewAsType(source, R.id.tv_sms_value, "field 'tvSmsValue'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSms = null;
    target.tvSmsValue = null;
    target.etRemarkValue = null;

    rlSmsClickView.setOnClickListener(null);
    rlSmsClickView = null;
  }
}
