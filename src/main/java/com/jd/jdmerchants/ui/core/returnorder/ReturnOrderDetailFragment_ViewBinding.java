/*
 * ButterKnife binding for ReturnOrderDetailFragment. It assigns each @BindView field from the
 * inflated view and clears the same fields on unbind. The source view must contain every listed
 * id; findRequiredViewAsType throws when an id is missing or its view has a different type. The
 * fields handled here must match the annotated fields in the fragment.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ReturnOrderDetailFragment_ViewBinding implements Unbinder {
  private ReturnOrderDetailFragment target;

  @UiThread
  public ReturnOrderDetailFragment_ViewBinding(ReturnOrderDetailFragment target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvMakeDate = Utils.findRequiredViewAsType(source, R.id.tv_make_date, "field 'tvMakeDate'", TextView.class);
    target.tvReturnTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_return_type_num, "field 'tvReturnTypeNum'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // lv_module_item_list is bound as a RecyclerView, so the layout must declare that id on a
    // RecyclerView.
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.lv_module_item_list, "field 'rvProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderDetailFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the views be released; the fragment must not touch these
    // fields after unbind.
    target.tvOrderId = null;
    target.tvOrganization = null;
    target.tvMakeDate = null;
    target.tvReturnTypeNum = null;
    target.tvReturnNum = null;
    target.tvReturnAmount = null;
    target.tvDeliveryDate = null;
    target.tvRemark = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvProductList = null;
  }
}
