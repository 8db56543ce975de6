/*
 * Wires PCLoginConfirmFragment's confirm and cancel buttons to its confirLogin and cancelLogin
 * methods. Each button is kept so unbind can detach its listener. Unbind nulls the target first,
 * so a second call throws.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PCLoginConfirmFragment_ViewBinding implements Unbinder {
  private PCLoginConfirmFragment target;

  /**
   * The button views are kept only so unbind can remove their click listeners and drop the
   * references.
   */
  private View btnConfirmScanLogin;

  private View btnCancelScanLogin;

  @UiThread
  public PCLoginConfirmFragment_ViewBinding(final PCLoginConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_scan_login, "method 'confirLogin'");
    btnConfirmScanLogin = view;
    // DebouncingOnClickListener drops clicks that arrive before the first one has been handled and
    // the main thread has moved on, so a quick double tap calls confirLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_scan_login, "method 'cancelLogin'");
    btnCancelScanLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners breaks the views' hold on the anonymous listeners, which capture the
    // fragment.
    btnConfirmScanLogin.setOnClickListener(null);
    btnConfirmScanLogin = null;
    btnCancelScanLogin.setOnClickListener(null);
    btnCancelScanLogin = null;
  }
}
