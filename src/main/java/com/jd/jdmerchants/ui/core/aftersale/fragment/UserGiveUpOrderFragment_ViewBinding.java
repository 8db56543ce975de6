/*
 * Connects UserGiveUpOrderFragment's three view fields to views found by id in the given root, and
 * routes clicks on the submit button to onSubmitClick. unbind reverses all of this, nulling the
 * fields and detaching the click listener, and may run only once per binding.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UserGiveUpOrderFragment_ViewBinding implements Unbinder {
  private UserGiveUpOrderFragment target;

  /**
   * Holds the submit button after binding so unbind can remove its click listener.
   */
  private View view2131296387;

  @UiThread
  public UserGiveUpOrderFragment_ViewBinding(final UserGiveUpOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // layout, so a layout mismatch fails here rather than later.
    target.mEdCancelReason = Utils.findRequiredViewAsType(source, R.id.ed_give_up_order_cancel_reason, "field 'mEdCancelReason'", EditText.class);
    target.mTvGiveUpOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_give_up_order_hint, "field 'mTvGiveUpOrderHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_give_up_order_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_give_up_order_submit, "field 'mBtnSubmit'", Button.class);
    view2131296387 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGiveUpOrderFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdCancelReason = null;
    target.mTvGiveUpOrderHint = null;
    target.mBtnSubmit = null;

    // Clearing the listener drops its reference to target, so the button no longer calls into the
    // fragment.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
