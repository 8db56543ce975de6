/*
 * Binds the one RecyclerView field of DeliveryCompanyDialogFragment by id and clears it on unbind.
 * The lookup throws if the view is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class DeliveryCompanyDialogFragment_ViewBinding implements Unbinder {
  private DeliveryCompanyDialogFragment target;

  @UiThread
  public DeliveryCompanyDialogFragment_ViewBinding(DeliveryCompanyDialogFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dialog_vendor_delivery_company, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryCompanyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check.
    this.target = null;

    target.mRecyclerView = null;
  }
}
