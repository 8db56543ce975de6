/*
 * Binds ServiceOrderLogHomeFragment's RecyclerView field to recycler_service_order_log_list under
 * the given root and nulls it on unbind. unbind throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderLogHomeFragment_ViewBinding implements Unbinder {
  private ServiceOrderLogHomeFragment target;

  @UiThread
  public ServiceOrderLogHomeFragment_ViewBinding(ServiceOrderLogHomeFragment target, View source) {
    this.target = target;

    target.mRecyclerLogHome = Utils.findRequiredViewAsType(source, R.id.recycler_service_order_log_list, "field 'mRecyclerLogHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderLogHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerLogHome = null;
  }
}
