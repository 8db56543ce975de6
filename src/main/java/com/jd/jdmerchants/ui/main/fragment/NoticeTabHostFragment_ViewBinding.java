/*
 * Binds NoticeTabHostFragment's CommonTabLayout from its root view and nulls it on unbind. Unbind
 * works only once; a second call throws because the stored target is cleared first.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.jdmerchants.R;

public class NoticeTabHostFragment_ViewBinding implements Unbinder {
  private NoticeTabHostFragment target;

  @UiThread
  public NoticeTabHostFragment_ViewBinding(NoticeTabHostFragment target, View source) {
    this.target = target;

    // Fails at once, naming the field, if tabhost_main is missing or is not a CommonTabLayout.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost_main, "field 'mTabHost'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeTabHostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
  }
}
