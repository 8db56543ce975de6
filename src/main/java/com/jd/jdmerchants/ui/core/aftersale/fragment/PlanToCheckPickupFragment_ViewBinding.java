/*
 * Butter Knife view binding for PlanToCheckPickupFragment. The constructor looks up each view in
 * the source hierarchy by ID and stores it in the matching fragment field. For the clickable views
 * it also attaches a debounced listener that calls the fragment's handler, and keeps the view in
 * its own field. unbind then reverses this: it nulls the fragment fields, detaches every listener
 * and drops the kept views. The binding is used once per source view, and a second unbind throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.ToggleButton;
import com.jd.jdmerchants.R;

public class PlanToCheckPickupFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private PlanToCheckPickupFragment target;

  /**
   * Views with click listeners are kept here so unbind can detach the listeners after the
   * fragment's own fields are nulled; rl_product_info has no fragment field and is reachable only
   * through these.
   */
  private View rlCityView;
  private View rlStreetView;
  private View rlAftersaleAddressView;
  private View tvPickupTimeValueView;
  private View btnPickupLeftView;
  private View btnPickupRightView;
  private View rlProductInfoView;

  /**
   * The findRequired calls throw when an ID is missing or the view has another type; the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public PlanToCheckPickupFragment_ViewBinding(final PlanToCheckPickupFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the fragment field, remember it, then
    // attach the listener.
    View view;
    target.etCustomerNameValue = Utils.findRequiredViewAsType(source, R.id.et_customer_name_value, "field 'etCustomerNameValue'", EditText.class);
    target.etCustomerPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_customer_phone_value, "field 'etCustomerPhoneValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'citySelect'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset runs on the main
    // thread, so a rapid double tap calls citySelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.citySelect();
      }
    });
    target.tvCityValue = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'tvCityValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_street, "field 'rlStreet' and method 'streetSelect'");
    target.rlStreet = Utils.castView(view, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
    rlStreetView = view;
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
    rlAftersaleAddressView = view;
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
    // Bound as a plain field with no listener; the pickup-time click is attached to
    // tv_pickup_time_value instead.
    target.rlPickupTime = Utils.findRequiredViewAsType(source, R.id.rl_pickup_time, "field 'rlPickupTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pickup_time_value, "field 'tvPickupTimeValue' and method 'pickUpTimeSelect'");
    target.tvPickupTimeValue = Utils.castView(view, R.id.tv_pickup_time_value, "field 'tvPickupTimeValue'", TextView.class);
    tvPickupTimeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpTimeSelect();
      }
    });
    // The field name tvPickupTErrorValue differs from its ID tv_pickup_error; the ID is what the
    // lookup uses.
    target.tvPickupTErrorValue = Utils.findRequiredViewAsType(source, R.id.tv_pickup_error, "field 'tvPickupTErrorValue'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
    target.etMemoValue = Utils.findRequiredViewAsType(source, R.id.et_memo_value, "field 'etMemoValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pickup_left, "field 'mBtnLeft' and method 'pickUpTimeLeftSelect'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_pickup_left, "field 'mBtnLeft'", Button.class);
    btnPickupLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpTimeLeftSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pickup_right, "field 'mBtnRight' and method 'pickUpTimeRightSelect'");
    target.mBtnRight = Utils.castView(view, R.id.btn_pickup_right, "field 'mBtnRight'", Button.class);
    btnPickupRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpTimeRightSelect();
      }
    });
    // Bound only for its click handler, so the fragment gets no field, and unbind only detaches
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_product_info, "method 'showProductList'");
    rlProductInfoView = view;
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
    PlanToCheckPickupFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no views after its view hierarchy is released.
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
    target.rlPickupTime = null;
    target.tvPickupTimeValue = null;
    target.tvPickupTErrorValue = null;
    target.etRemarkValue = null;
    target.etMemoValue = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    // The anonymous listeners reference the fragment, so each is detached before its view is
    // dropped.
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlStreetView.setOnClickListener(null);
    rlStreetView = null;
    rlAftersaleAddressView.setOnClickListener(null);
    rlAftersaleAddressView = null;
    tvPickupTimeValueView.setOnClickListener(null);
    tvPickupTimeValueView = null;
    btnPickupLeftView.setOnClickListener(null);
    btnPickupLeftView = null;
    btnPickupRightView.setOnClickListener(null);
    btnPickupRightView = null;
    rlProductInfoView.setOnClickListener(null);
    rlProductInfoView = null;
  }
}
