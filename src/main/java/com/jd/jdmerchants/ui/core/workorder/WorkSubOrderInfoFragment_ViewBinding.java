/*
 * Connects WorkSubOrderInfoFragment to its inflated view. The constructor looks up the five text
 * views and the product RecyclerView by id and writes them into the fragment's fields. unbind
 * clears the same six fields and the reference to the fragment, and each field here must match a
 * bound view declared on the fragment.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WorkSubOrderInfoFragment_ViewBinding implements Unbinder {
  private WorkSubOrderInfoFragment target;

  @UiThread
  public WorkSubOrderInfoFragment_ViewBinding(WorkSubOrderInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the view id is missing from the layout or the view is not of
    // the given type; the quoted field name goes into that failure message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvAccountAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'tvAccountAddress'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSubOrderInfoFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvAccountName = null;
    target.tvAccountPhone = null;
    target.tvAccountAddress = null;
    target.rvProductList = null;
  }
}
