/*
 * Butter Knife binding for the reject dialog. The constructor finds each bound view in the source
 * view, assigns it to the dialog's fields, and routes cancel and submit clicks through debouncing
 * listeners to onCancel and onSubmit. unbind reverses this by nulling the fields and detaching
 * both listeners, and it may be called only once.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class RebateAgreementRejectDialogFragment_ViewBinding implements Unbinder {
  private RebateAgreementRejectDialogFragment target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  private View view2131297707;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131297709;

  @UiThread
  public RebateAgreementRejectDialogFragment_ViewBinding(final RebateAgreementRejectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout; the description string names
    // the field in that error.
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_dialog_rebate_reject_input, "field 'mEdInput'", EditText.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tv_dialog_rebate_reject_counter, "field 'mTvCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_rebate_reject_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_dialog_rebate_reject_cancel, "field 'mTvCancel'", TextView.class);
    view2131297707 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap runs
    // onCancel or onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_rebate_reject_submit, "field 'mTvSubmit' and method 'onSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_dialog_rebate_reject_submit, "field 'mTvSubmit'", TextView.class);
    view2131297709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAgreementRejectDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdInput = null;
    target.mTvCounter = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous listeners that still reference the dialog.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297709.setOnClickListener(null);
    view2131297709 = null;
  }
}
