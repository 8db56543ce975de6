/*
 * Connects VendorMemoDialogFragment to its layout. The constructor assigns the editor, both
 * buttons and the counter to their fields, and hooks cancel and submit to onCancelClick and
 * onSubmitClick through debounced listeners. unbind undoes this once and throws if called again.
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

public class VendorMemoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it is what makes a repeat unbind fail.
   */
  private VendorMemoDialogFragment target;

  /**
   * Kept only so unbind can remove the cancel listener.
   */
  private View view2131297731;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View view2131297733;

  @UiThread
  public VendorMemoDialogFragment_ViewBinding(final VendorMemoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEdMemo = Utils.findRequiredViewAsType(source, R.id.ed_dialog_vendor_memo_input, "field 'mEdMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_memo_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_dialog_vendor_memo_cancel, "field 'mTvCancel'", TextView.class);
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_memo_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_dialog_vendor_memo_submit, "field 'mTvSubmit'", TextView.class);
    view2131297733 = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The counter has no click handler, so it is only looked up and cast.
    target.mTvCounter = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_memo_counter, "field 'mTvCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorMemoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdMemo = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mTvCounter = null;

    // Detaching the listeners before dropping the references leaves the views with no hold on the
    // fragment.
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
  }
}
