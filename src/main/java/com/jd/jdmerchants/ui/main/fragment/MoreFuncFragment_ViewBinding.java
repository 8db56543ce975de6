/*
 * Binds a MoreFuncFragment's two RecyclerViews and its drag description TextView from the
 * fragment's root view, and nulls them again on unbind. The constructor runs on the UI thread.
 * Unbind clears its own target first, so a second call throws instead of clearing twice.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class MoreFuncFragment_ViewBinding implements Unbinder {
  private MoreFuncFragment target;

  @UiThread
  public MoreFuncFragment_ViewBinding(MoreFuncFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the ID is absent or the view
    // has another type, so a layout without these views fails at once instead of binding null.
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_func_selected, "field 'rvSelected'", RecyclerView.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_func_all, "field 'rvAll'", RecyclerView.class);
    target.tvDragDesc = Utils.findRequiredViewAsType(source, R.id.tv_drag_desc, "field 'tvDragDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFuncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelected = null;
    target.rvAll = null;
    target.tvDragDesc = null;
  }
}
