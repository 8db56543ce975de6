/*
 * Binds ServiceOrderLogDetailFragment's list field to the lv_order_log_detail view under the given
 * root and clears it again on unbind. Binding must happen before the fragment uses the list.
 * unbind nulls its target first, so a second call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class ServiceOrderLogDetailFragment_ViewBinding implements Unbinder {
  private ServiceOrderLogDetailFragment target;

  @UiThread
  public ServiceOrderLogDetailFragment_ViewBinding(ServiceOrderLogDetailFragment target,
      View source) {
    this.target = target;

    target.mLvOrderLogDetailListView = Utils.findRequiredViewAsType(source, R.id.lv_order_log_detail, "field 'mLvOrderLogDetailListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderLogDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvOrderLogDetailListView = null;
  }
}
