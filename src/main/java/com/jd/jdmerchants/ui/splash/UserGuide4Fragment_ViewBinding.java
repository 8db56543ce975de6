/*
 * Wires UserGuide4Fragment's start button: the constructor finds btn_user_guide_start in the given
 * layout, keeps it in a field and sets a debouncing listener that calls onStartButtonClicked;
 * unbind removes that listener.
 */
package com.jd.jdmerchants.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UserGuide4Fragment_ViewBinding implements Unbinder {
  private UserGuide4Fragment target;

  private View view2131296423;

  @UiThread
  public UserGuide4Fragment_ViewBinding(final UserGuide4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_user_guide_start, "method 'onStartButtonClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled by the first, and the button reference is
    // released only after its listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
