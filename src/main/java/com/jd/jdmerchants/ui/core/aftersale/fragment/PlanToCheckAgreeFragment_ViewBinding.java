/*
 * Connects the views of a PlanToCheckAgreeFragment layout to that fragment's fields and sends taps
 * on the after-sale address row to serviceAddressSelect. The constructor looks up each required
 * view under the given root and writes it into the target. It keeps the one clickable view so
 * unbind can detach its listener. unbind then nulls the target fields and that view; it can follow
 * construction only once.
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

public class PlanToCheckAgreeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * already released.
   */
  private PlanToCheckAgreeFragment target;

  /**
   * Same view object as target.rlAftersaleAddress, kept here because unbind nulls the target field
   * before it removes this listener.
   */
  private View aftersaleAddressClickView;

  @UiThread
  public PlanToCheckAgreeFragment_ViewBinding(final PlanToCheckAgreeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing under source
    // or the view has another type, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_skuname, "field 'tvSkuName'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", TextView.class);
    target.tBtnInvoiceSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_invoice_switch, "field 'tBtnInvoiceSwitch'", ToggleButton.class);
    target.tBtnPackageSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_package_switch, "field 'tBtnPackageSwitch'", ToggleButton.class);
    target.tBtnReportSwitch = Utils.findRequiredViewAsType(source, R.id.tBtn_report_switch, "field 'tBtnReportSwitch'", ToggleButton.class);
    // One lookup serves both the field and the click handler; the description names both, so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.rl_aftersale_address, "field 'rlAftersaleAddress' and method 'serviceAddressSelect'");
    target.rlAftersaleAddress = Utils.castView(view, R.id.rl_aftersale_address, "field 'rlAftersaleAddress'", RelativeLayout.class);
    aftersaleAddressClickView = view;
    // The debouncing listener ignores further taps until a re-enable, posted after a handled tap,
    // has run, so a quick double tap calls serviceAddressSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAddressSelect();
      }
    });
    target.tvAftersaleAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address_value, "field 'tvAftersaleAddressValue'", TextView.class);
    target.etRemarkValue = Utils.findRequiredViewAsType(source, R.id.et_remark_value, "field 'etRemarkValue'", EditText.class);
    target.etMemoValue = Utils.findRequiredViewAsType(source, R.id.et_memo_value, "field 'etMemoValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckAgreeFragment target = this.target;
    // A second unbind throws here instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkuName = null;
    target.tvAccountName = null;
    target.tvAccountPhone = null;
    target.tvInvoiceType = null;
    target.tvInvoiceNum = null;
    target.tBtnInvoiceSwitch = null;
    target.tBtnPackageSwitch = null;
    target.tBtnReportSwitch = null;
    target.rlAftersaleAddress = null;
    target.tvAftersaleAddressValue = null;
    target.etRemarkValue = null;
    target.etMemoValue = null;

    aftersaleAddressClickView.setOnClickListener(null);
    aftersaleAddressClickView = null;
  }
}
