/*
 * Binds the list view of PlanToCheckProductListFragment from a given root view and clears it again
 * on unbind. The constructor stores the target and fills its mListView field. unbind nulls both
 * the stored target and the field.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class PlanToCheckProductListFragment_ViewBinding implements Unbinder {
  private PlanToCheckProductListFragment target;

  @UiThread
  public PlanToCheckProductListFragment_ViewBinding(PlanToCheckProductListFragment target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_aftersale_product_list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckProductListFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
