/*
 * Attaches PlanToCheckFixFragment's fields and click handlers to the views of an inflated layout,
 * and detaches them again in unbind. The constructor looks up each id, casts the view to the
 * field's type, and puts debounced listeners on rl_city, rl_street and rl_product_info that call
 * citySelect, streetSelect and showProductList. Those three views are kept so unbind can remove
 * their listeners. unbind may run once per binding.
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

public class PlanToCheckFixFragment_ViewBinding implements Unbinder {
  private PlanToCheckFixFragment target;

  /**
   * Holds the rl_city view, so its listener can be cleared in unbind.
   */
  private View view2131297174;

  /**
   * Holds the rl_street view for the same reason.
   */
  private View view2131297203;

  /**
   * Holds the rl_product_info view, which has a listener but no field in the fragment.
   */
  private View view2131297196;

  @UiThread
  public PlanToCheckFixFragment_ViewBinding(final PlanToCheckFixFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.etCustomerNameValue = Utils.findRequiredViewAsType(source, R.id.et_customer_name_value, "field 'etCustomerNameValue'", TextView.class);
    target.etCustomerPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_customer_phone_value, "field 'etCustomerPhoneValue'", EditText.class);
    // One lookup serves both the field and the click method, which is why the text names both.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'citySelect'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297174 = view;
    // A debouncing listener ignores a repeat tap that arrives right after the first, so a quick
    // double tap does not open the selector twice.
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
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
    target.tBtnFreeSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_free_switch, "field 'tBtnFreeSwitch'", ToggleButton.class);
    target.tvInvoiceNoValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no_value, "field 'tvInvoiceNoValue'", TextView.class);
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
    PlanToCheckFixFragment target = this.target;
    // A second unbind throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping views alive after unbinding.
    target.etCustomerNameValue = null;
    target.etCustomerPhoneValue = null;
    target.rlCity = null;
    target.tvCityValue = null;
    target.rlStreet = null;
    target.tvStreetValue = null;
    target.etAddressValue = null;
    target.etRemarkValue = null;
    target.tBtnFreeSwitch = null;
    target.tvInvoiceNoValue = null;

    // The listeners capture the fragment, so they are removed before the view references are
    // dropped.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
