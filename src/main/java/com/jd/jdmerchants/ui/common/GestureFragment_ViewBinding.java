/*
 * Wires GestureFragment's view fields to views in its inflated layout and routes clicks on the
 * forget button to showForgetGestureDialog. The constructor looks up each required view by id and
 * casts it to the field's type. unbind clears those fields and the click listener, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.jd.jdmerchants.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.Lock9View;
import com.jd.jdmerchants.R;

public class GestureFragment_ViewBinding implements Unbinder {
  private GestureFragment target;

  /**
   * Kept so unbind can detach the click listener from the forget button.
   */
  private View view2131296383;

  @UiThread
  public GestureFragment_ViewBinding(final GestureFragment target, View source) {
    this.target = target;

    View view;
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.rv_store_gesture, "field 'tvStore'", TextView.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'lockView'", Lock9View.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_gesture, "field 'btnForgetGesture' and method 'showForgetGestureDialog'");
    target.btnForgetGesture = Utils.castView(view, R.id.btn_forget_gesture, "field 'btnForgetGesture'", Button.class);
    view2131296383 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps opens the
    // dialog flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showForgetGestureDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStore = null;
    target.lockView = null;
    target.btnForgetGesture = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
