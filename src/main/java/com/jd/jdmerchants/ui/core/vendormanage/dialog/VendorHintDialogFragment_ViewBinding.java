/*
 * Connects VendorHintDialogFragment to its layout. The message view is looked up, and the cancel
 * and confirm views are stored in fields and given debounced click listeners that call
 * onCancelClick and onHintConfirm. unbind clears the fields and listeners and can be used only
 * once.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class VendorHintDialogFragment_ViewBinding implements Unbinder {
  private VendorHintDialogFragment target;

  /**
   * Both view references exist only so unbind can detach the listeners.
   */
  private View view2131297729;

  private View view2131297730;

  @UiThread
  public VendorHintDialogFragment_ViewBinding(final VendorHintDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_vendor_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_hint_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_dialog_vendor_hint_cancel, "field 'mTvCancel'", TextView.class);
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_vendor_hint_confirm, "field 'mTvConfirm' and method 'onHintConfirm'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_dialog_vendor_hint_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike cancel, confirm forwards the clicked view, matching the View parameter of
        // onHintConfirm.
        target.onHintConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorHintDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;

    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
  }
}
