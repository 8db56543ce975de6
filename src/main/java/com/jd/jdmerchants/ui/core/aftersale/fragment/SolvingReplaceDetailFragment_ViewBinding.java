/*
 * Binds the one ListView of SolvingReplaceDetailFragment from a root view and clears it again on
 * unbind. The constructor has to run first, and unbind may run only once, since a second call
 * throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingReplaceDetailFragment_ViewBinding implements Unbinder {
  private SolvingReplaceDetailFragment target;

  @UiThread
  public SolvingReplaceDetailFragment_ViewBinding(SolvingReplaceDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ListView, so a layout mismatch fails at bind time.
    target.mLvDetail = Utils.findRequiredViewAsType(source, R.id.lv_solving_replace_detail, "field 'mLvDetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingReplaceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call hits the check above.
    this.target = null;

    target.mLvDetail = null;
  }
}
