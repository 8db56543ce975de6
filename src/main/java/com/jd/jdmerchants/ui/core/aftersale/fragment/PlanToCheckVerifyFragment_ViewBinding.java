/*
 * Binds PlanToCheckVerifyFragment's views for ButterKnife. The constructor looks up each view by
 * id in the fragment's root view, casts it and assigns it to the fragment field. It also attaches
 * click listeners to the address row and the product row, which call serviceAddressSelect and
 * showProductList. unbind reverses this: it nulls every field and detaches both listeners. The two
 * clickable views are kept in their own fields so that unbind can still reach them after the
 * target's fields are cleared.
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

public class PlanToCheckVerifyFragment_ViewBinding implements Unbinder {
  private PlanToCheckVerifyFragment target;

  /**
   * Holds the address row that got a listener, so unbind can remove that listener.
   */
  private View view2131297164;

  /**
   * Holds the product row. It has no field on the fragment, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View view2131297196;

  /**
   * Each findRequired call throws if the id is missing from the layout or the view has the wrong
   * type. The description string names the field or method in that error. The fragment fields are
   * filled only once this constructor finishes.
   */
  @UiThread
  public PlanToCheckVerifyFragment_ViewBinding(final PlanToCheckVerifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_aftersale_address, "field 'rlAftersaleAddress' and method 'serviceAddressSelect'");
    target.rlAftersaleAddress = Utils.castView(view, R.id.rl_aftersale_address, "field 'rlAftersaleAddress'", RelativeLayout.class);
    view2131297164 = view;
    // The listener is a ButterKnife DebouncingOnClickListener, so a quick second tap is ignored
    // while the first click is being handled. This keeps the dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAddressSelect();
      }
    });
    target.tvAftersaleAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address_value, "field 'tvAftersaleAddressValue'", TextView.class);
    target.tBtnInvoiceSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_invoice_switch, "field 'tBtnInvoiceSwitch'", ToggleButton.class);
    target.tvInvoiceNoValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no_value, "field 'tvInvoiceNoValue'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tBtnPackageSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_package_switch, "field 'tBtnPackageSwitch'", ToggleButton.class);
    target.tBtnReportSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_report_switch, "field 'tBtnReportSwitch'", ToggleButton.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.etMemoValue = Utils.findRequiredViewAsType(source, R.id.et_memo_value, "field 'etMemoValue'", EditText.class);
    // The product row is looked up only to attach a click listener. No fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_product_info, "method 'showProductList'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductList();
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. Nulling the fields and
   * detaching the listeners stops the fragment and the anonymous listeners from keeping destroyed
   * views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAftersaleAddress = null;
    target.tvAftersaleAddressValue = null;
    target.tBtnInvoiceSwitch = null;
    target.tvInvoiceNoValue = null;
    target.tvInvoiceType = null;
    target.tBtnPackageSwitch = null;
    target.tBtnReportSwitch = null;
    target.etRemarkValue = null;
    target.tvAccountName = null;
    target.tvAccountPhone = null;
    target.etMemoValue = null;

    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
