/*
 * Connects VendorCheckDialogFragment to its inflated layout. The constructor looks up each
 * annotated view in source, assigns it to the matching field, and wires the pass and reject views
 * to onPassClick and onRejectClick through debounced listeners. unbind reverses all of this and
 * works once per binding.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorCheckDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VendorCheckDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener added to this view.
   */
  private View view2131297723;

  private View view2131297725;

  @UiThread
  public VendorCheckDialogFragment_ViewBinding(final VendorCheckDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw with the field name in the message,
    // so the layout ids and the fields must stay in step.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_check_apply_date, "field 'mTvDate'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_check_apply_reason, "field 'mTvReason'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_check_apply_account, "field 'mTvAccount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_check_refund_amount, "field 'mTvAmount'", TextView.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.ed_dialog_vendor_check_remark, "field 'mEdRemark'", EditText.class);
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_check_counter, "field 'mTvCounter'", TextView.class);
    // The pass view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_check_pass, "field 'mTvPass' and method 'onPassClick'");
    target.mTvPass = Utils.castView(view, R.id.tv_dialog_vendor_check_pass, "field 'mTvPass'", TextView.class);
    view2131297723 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap calls onPassClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_check_reject, "field 'mTvReject' and method 'onRejectClick'");
    target.mTvReject = Utils.castView(view, R.id.tv_dialog_vendor_check_reject, "field 'mTvReject'", TextView.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorCheckDialogFragment target = this.target;
    // Guards against a double unbind: target is nulled right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvReason = null;
    target.mTvAccount = null;
    target.mTvAmount = null;
    target.mEdRemark = null;
    target.mTvCounter = null;
    target.mTvPass = null;
    target.mTvReject = null;

    // Removing the listeners drops the views' references to the fragment held inside them.
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
  }
}
