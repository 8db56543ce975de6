/*
 * Looks up each view that PlanToCheckRenewFragment needs in an inflated layout, stores it in the
 * matching fragment field, and attaches click handlers that call the fragment's selection methods.
 * The constructor must run on the UI thread before the fragment reads any of these fields. unbind
 * reverses the work: it nulls every field and detaches every listener it attached. The target
 * reference is shared by both steps and also acts as the "still bound" flag, so unbind succeeds
 * only once per binding.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.ToggleButton;
import com.jd.jdmerchants.R;

public class PlanToCheckRenewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PlanToCheckRenewFragment target;

  /**
   * Each clickable view is also kept here so that unbind can remove its listener, even when the
   * fragment field that points to it has been nulled.
   */
  private View view2131297174;

  private View view2131297203;

  private View view2131297164;

  private View view2131297194;

  private View view2131297196;

  @UiThread
  public PlanToCheckRenewFragment_ViewBinding(final PlanToCheckRenewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout mismatch fails at bind time rather than at
    // first use.
    target.etCustomerNameValue = Utils.findRequiredViewAsType(source, R.id.et_customer_name_value, "field 'etCustomerNameValue'", EditText.class);
    target.etCustomerPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_customer_phone_value, "field 'etCustomerPhoneValue'", EditText.class);
    // Clickable rows are looked up once and then cast, because the same view serves as both a
    // field and a click target; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'citySelect'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297174 = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick second tap does not call citySelect again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.citySelect();
      }
    });
    target.tvCityValue = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'tvCityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_street, "field 'rlStreet' and method 'streetSelect'");
    target.rlStreet = Utils.castView(view, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.streetSelect();
      }
    });
    target.tvStreetValue = Utils.findRequiredViewAsType(source, R.id.tv_street_value, "field 'tvStreetValue'", TextView.class);
    target.etAddressValue = Utils.findRequiredViewAsType(source, R.id.et_address_value, "field 'etAddressValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_aftersale_address, "field 'rlAftersaleAddress' and method 'serviceAddressSelect'");
    target.rlAftersaleAddress = Utils.castView(view, R.id.rl_aftersale_address, "field 'rlAftersaleAddress'", RelativeLayout.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAddressSelect();
      }
    });
    target.tvAftersaleAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address_value, "field 'tvAftersaleAddressValue'", TextView.class);
    target.tBtnInvoiceSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_invoice_switch, "field 'tBtnInvoiceSwitch'", ToggleButton.class);
    target.tvInvoiceNoValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no_value, "field 'tvInvoiceNoValue'", TextView.class);
    target.tBtnPackageSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_package_switch, "field 'tBtnPackageSwitch'", ToggleButton.class);
    target.tBtnReportSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_report_switch, "field 'tBtnReportSwitch'", ToggleButton.class);
    target.etMemoValue = Utils.findRequiredViewAsType(source, R.id.et_memo_value, "field 'etMemoValue'", EditText.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
    target.etInsValue = Utils.findRequiredViewAsType(source, R.id.et_ins_value, "field 'etInsValue'", EditText.class);
    // The field name differs from the layout id (tvOrderId and tv_order_id_value); error messages
    // use the field name.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id_value, "field 'tvOrderId'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_id_value, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pickup_fee, "field 'rlPickupFee' and method 'showPickUpFeeList'");
    target.rlPickupFee = Utils.castView(view, R.id.rl_pickup_fee, "field 'rlPickupFee'", RelativeLayout.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickUpFeeList();
      }
    });
    target.tvPickupFeeName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_fee_name, "field 'tvPickupFeeName'", TextView.class);
    target.tvPickupFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_pickup_fee_value, "field 'tvPickupFeeValue'", TextView.class);
    // rl_product_info has no fragment field, only a click handler, so this stored reference is the
    // only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.rl_product_info, "method 'showProductList'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckRenewFragment target = this.target;
    // A second unbind call fails here instead of dereferencing the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding onto the
    // views.
    target.etCustomerNameValue = null;
    target.etCustomerPhoneValue = null;
    target.rlCity = null;
    target.tvCityValue = null;
    target.rlStreet = null;
    target.tvStreetValue = null;
    target.etAddressValue = null;
    target.rlAftersaleAddress = null;
    target.tvAftersaleAddressValue = null;
    target.tBtnInvoiceSwitch = null;
    target.tvInvoiceNoValue = null;
    target.tBtnPackageSwitch = null;
    target.tBtnReportSwitch = null;
    target.etMemoValue = null;
    target.etRemarkValue = null;
    target.etInsValue = null;
    target.tvOrderId = null;
    target.tvAccount = null;
    target.rlPickupFee = null;
    target.tvPickupFeeName = null;
    target.tvPickupFeeValue = null;

    // The anonymous listeners capture the target, so removing them breaks the reference from the
    // views back to the fragment.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
