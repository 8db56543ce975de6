/*
 * Binds the views of SolvingReplaceInfoFragment: the filter bar and footers, text and edit fields,
 * the deduction list, and three clickable views. The order id row, confirm button and customer
 * address container each get a debounced click listener that calls a handler on the fragment. The
 * binder keeps its own references to those three views, so unbind can still detach their listeners
 * after nulling every fragment field. The call order is to construct with the fragment and its
 * root view, then call unbind exactly once.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.NestedListView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class SolvingReplaceInfoFragment_ViewBinding implements Unbinder {
  private SolvingReplaceInfoFragment target;

  /**
   * These hold the views with click listeners, so unbind does not depend on the fragment's fields,
   * which it has already nulled by then.
   */
  private View orderIdClickView;
  private View confirmClickView;
  private View customerAddressClickView;

  @UiThread
  public SolvingReplaceInfoFragment_ViewBinding(final SolvingReplaceInfoFragment target, View source) {
    this.target = target;

    // The same variable is reused for each click-bound view: find it, cast it into the field,
    // remember it, then attach the listener.
    View view;
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mSpinnerLayout'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_solving_refund_part1_order, "field 'mRlOrderId' and method 'onOrderIdClick'");
    target.mRlOrderId = Utils.castView(view, com.jd.jdmerchants.R.id.rl_solving_refund_part1_order, "field 'mRlOrderId'", RelativeLayout.class);
    orderIdClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A tap here
    // therefore also drops a tap on the confirm button or address container that lands before the
    // flag is reset on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because onOrderIdClick takes no argument.
        target.onOrderIdClick();
      }
    });
    target.mTvServiceId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_service_id, "field 'mTvServiceId'", TextView.class);
    target.mTvCustomerAccount = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_customer_account, "field 'mTvCustomerAccount'", TextView.class);
    target.mTvApplicant = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_applicant, "field 'mTvApplicant'", TextView.class);
    target.mTvReceiverName = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_receiver_name, "field 'mTvReceiverName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_phone, "field 'mTvPhone'", TextView.class);
    target.mEdAddressDetail = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.ed_solving_replace_address_detail, "field 'mEdAddressDetail'", EditText.class);
    target.mContainerDeduction = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.container_solving_replace_deduction, "field 'mContainerDeduction'", LinearLayout.class);
    // The deduction list is a NestedListView, unlike the plain ListView used on the detail page.
    target.mLvDeduction = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_solving_refund_part1_deduction, "field 'mLvDeduction'", NestedListView.class);
    target.mEdRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.ed_solving_replace_remark, "field 'mEdRemark'", EditText.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_solving_replace_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, com.jd.jdmerchants.R.id.btn_solving_replace_confirm, "field 'mBtnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.container_solving_replace_customer_address, "field 'mContainerCustomerAddress' and method 'onCustomerAddressClick'");
    target.mContainerCustomerAddress = Utils.castView(view, com.jd.jdmerchants.R.id.container_solving_replace_customer_address, "field 'mContainerCustomerAddress'", LinearLayout.class);
    customerAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler, unlike the other two, receives the clicked view, which is the customer
        // address container.
        target.onCustomerAddressClick(p0);
      }
    });
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_replace_customer_address, "field 'mTvCustomerAddress'", TextView.class);
    target.mCustomerAddressIcon = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.img_solving_replace_customer_address_icon, "field 'mCustomerAddressIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingReplaceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind call fails at the check above instead of
    // nulling fields twice.
    this.target = null;

    target.mSpinnerLayout = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.mRlOrderId = null;
    target.mTvServiceId = null;
    target.mTvCustomerAccount = null;
    target.mTvApplicant = null;
    target.mTvReceiverName = null;
    target.mTvPhone = null;
    target.mEdAddressDetail = null;
    target.mContainerDeduction = null;
    target.mLvDeduction = null;
    target.mEdRemark = null;
    target.mBtnConfirm = null;
    target.mContainerCustomerAddress = null;
    target.mTvCustomerAddress = null;
    target.mCustomerAddressIcon = null;

    // Listeners are removed through the binder's own references, then those references are
    // dropped, so neither the views nor the fragment are kept reachable through this binder.
    orderIdClickView.setOnClickListener(null);
    orderIdClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    customerAddressClickView.setOnClickListener(null);
    customerAddressClickView = null;
  }
}
