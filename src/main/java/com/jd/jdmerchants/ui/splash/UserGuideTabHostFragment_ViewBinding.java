/*
 * Binds UserGuideTabHostFragment's views: the constructor assigns viewPager and attaches a
 * debouncing click listener that calls skipGuide on the skip link; unbind clears both and rejects
 * a second call.
 */
package com.jd.jdmerchants.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UserGuideTabHostFragment_ViewBinding implements Unbinder {
  private UserGuideTabHostFragment target;

  private View view2131298137;

  @UiThread
  public UserGuideTabHostFragment_ViewBinding(final UserGuideTabHostFragment target,
      View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout lacking vp_user_guide or tv_skip_guide fails here
    // rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_user_guide, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_skip_guide, "method 'skipGuide'");
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so that its viewPager can still
    // be cleared.
    UserGuideTabHostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    view2131298137.setOnClickListener(null);
    view2131298137 = null;
  }
}
