/*
 * Connects PlanToCheckSendNewFragment's fields to views in its inflated layout and wires three
 * rows to the fragment's click methods. Call the constructor on the UI thread before the fragment
 * touches these fields. unbind clears the fields and listeners and may be called only once,
 * because the target reference doubles as the bound flag.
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

import com.jd.jdmerchants.R;

public class PlanToCheckSendNewFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private PlanToCheckSendNewFragment target;

  /**
   * Clicked views are stored separately so their listeners can be removed after the fragment
   * fields are cleared.
   */
  private View view2131297174;

  private View view2131297203;

  private View view2131297196;

  @UiThread
  public PlanToCheckSendNewFragment_ViewBinding(final PlanToCheckSendNewFragment target,
      View source) {
    this.target = target;

    View view;
    // The customer-name view is cast to TextView to match the fragment's field type, so a layout
    // that uses an EditText here still binds.
    target.etCustomerNameValue = Utils.findRequiredViewAsType(source, R.id.et_customer_name_value, "field 'etCustomerNameValue'", TextView.class);
    target.etCustomerPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_customer_phone_value, "field 'etCustomerPhoneValue'", EditText.class);
    // Missing ids or wrong view types throw at bind time with a message that names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'citySelect'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    view2131297174 = view;
    // Debouncing ignores a click that arrives while the previous one is still being handled, so
    // citySelect is not called twice for one quick double tap.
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
    target.tvServiceNoValue = Utils.findRequiredViewAsType(source, R.id.tv_service_no_value, "field 'tvServiceNoValue'", TextView.class);
    target.tvAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_account_value, "field 'tvAccountValue'", TextView.class);
    target.tvApplyValue = Utils.findRequiredViewAsType(source, R.id.tv_apply_value, "field 'tvApplyValue'", TextView.class);
    target.etInsValue = Utils.findRequiredViewAsType(source, R.id.et_ins_value, "field 'etInsValue'", EditText.class);
    // rl_product_info only gets a click handler; it has no fragment field, so this stored view is
    // what unbind uses to detach it.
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
    PlanToCheckSendNewFragment target = this.target;
    // A repeated unbind fails here before touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCustomerNameValue = null;
    target.etCustomerPhoneValue = null;
    target.rlCity = null;
    target.tvCityValue = null;
    target.rlStreet = null;
    target.tvStreetValue = null;
    target.etAddressValue = null;
    target.etRemarkValue = null;
    target.tvServiceNoValue = null;
    target.tvAccountValue = null;
    target.tvApplyValue = null;
    target.etInsValue = null;

    // Removing the listeners drops the views' references to the fragment captured by the anonymous
    // handlers.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
