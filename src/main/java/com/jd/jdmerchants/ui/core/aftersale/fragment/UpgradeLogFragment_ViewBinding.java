/*
 * Binds the single PullToRefreshListView of an UpgradeLogFragment from its layout and clears it on
 * unbind. Binding throws if the id is missing or the view has another type, and a second unbind
 * throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class UpgradeLogFragment_ViewBinding implements Unbinder {
  private UpgradeLogFragment target;

  @UiThread
  public UpgradeLogFragment_ViewBinding(UpgradeLogFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_upgrade_log_list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
