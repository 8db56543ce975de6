/*
 * Binds BillSearchFragment's view fields to views found under the given root and routes clicks on
 * the department row, group row and search button to selectDepartment, selectGroup and billSearch.
 * The constructor fills the fragment's fields and keeps each clickable view in a field of this
 * binding. unbind later uses those kept views to detach the listeners and nulls every field it
 * set. unbind must follow the constructor and run only once, because a second call throws.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class BillSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null here means the bindings were
   * already released.
   */
  private BillSearchFragment target;

  /**
   * Kept only so unbind can remove the department row's click listener; the next two fields do the
   * same for the group row and the search button.
   */
  private View view2131297178;

  private View view2131297183;

  private View view2131296406;

  @UiThread
  public BillSearchFragment_ViewBinding(final BillSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, when the id is missing from
    // the layout or the view has another type. A layout that drifts from these fields therefore
    // fails at bind time rather than later.
    target.tvVendorCode = Utils.findRequiredViewAsType(source, R.id.tv_vendor_code_bill, "field 'tvVendorCode'", TextView.class);
    target.tvDepartmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_department_name_desc, "field 'tvDepartmentDesc'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name_bill, "field 'tvDepartmentName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name_bill, "field 'tvGroupName'", TextView.class);
    // The description names both a field and a method because this one view is stored on the
    // fragment and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.rl_department_name_bill, "field 'rlDepartment' and method 'selectDepartment'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department_name_bill, "field 'rlDepartment'", RelativeLayout.class);
    view2131297178 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // finished the current one, so a quick double tap calls selectDepartment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_name_bill, "field 'rlGroup' and method 'selectGroup'");
    target.rlGroup = Utils.castView(view, R.id.rl_group_name_bill, "field 'rlGroup'", RelativeLayout.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_bill, "field 'btnSearch' and method 'billSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search_bill, "field 'btnSearch'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillSearchFragment target = this.target;
    // Guard against a second unbind: throwing here is preferred to touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so that any later call trips the guard above.
    this.target = null;

    target.tvVendorCode = null;
    target.tvDepartmentDesc = null;
    target.tvDepartmentName = null;
    target.tvGroupName = null;
    target.rlDepartment = null;
    target.rlGroup = null;
    target.btnSearch = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
