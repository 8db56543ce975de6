/*
 * Wires a WorkOrderDetailFragment to its inflated layout. The constructor looks up each required
 * view in source by resource id, stores it in the fragment's fields, and attaches debouncing click
 * listeners that call the fragment's handler methods. Each view that gets a listener is also kept
 * in a field of this binder so that unbind can detach the listener later. unbind runs once after
 * construction: it clears the fragment's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WorkOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WorkOrderDetailFragment target;

  /**
   * This field and the next four hold only the views that received click listeners, so unbind can
   * remove them; views bound without a listener need no such field.
   */
  private View view2131297202;

  private View view2131296401;

  private View view2131296403;

  private View view2131296388;

  private View view2131297192;

  @UiThread
  public WorkOrderDetailFragment_ViewBinding(final WorkOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from source or the view
    // is not a TextView; the quoted string names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_work, "field 'tvContent'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no_work, "field 'tvOrderNo'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id_work, "field 'tvOrderId'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no_work, "field 'tvBillNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status_work, "field 'tvOrderStatus'", TextView.class);
    target.tvVcTime = Utils.findRequiredViewAsType(source, R.id.tv_vc_time_work, "field 'tvVcTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time_work, "field 'tvCreateTime'", TextView.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type_work, "field 'tvBusinessType'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_work, "field 'tvSatisfaction'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_work, "field 'tvProductName'", TextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id_work, "field 'tvProductId'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, cast
    // separately for the field, and the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_startup_content, "field 'rlStartupContent' and method 'onStartupContentClicked'");
    target.rlStartupContent = Utils.castView(view, R.id.rl_startup_content, "field 'rlStartupContent'", RelativeLayout.class);
    view2131297202 = view;
    // DebouncingOnClickListener keeps a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartupContentClicked();
      }
    });
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate_work_detail, "field 'rlOperate'", RelativeLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history_work_detail, "field 'rlHistory'", RelativeLayout.class);
    // The reject, reply, history and order-info views are click targets only; no fragment field
    // receives them, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.btn_reject_work_detail, "method 'onRejectButtonClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reply_work_detail, "method 'onReplyButtonClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_work_detail, "method 'onHistoryButtonClicked'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_info_work_detail, "method 'onOrderInfoClicked'");
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared below.
    WorkOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the fragment's references to the view hierarchy.
    target.tvContent = null;
    target.tvOrderNo = null;
    target.tvOrderId = null;
    target.tvBillNo = null;
    target.tvOrderStatus = null;
    target.tvVcTime = null;
    target.tvCreateTime = null;
    target.tvBusinessType = null;
    target.tvSatisfaction = null;
    target.tvProductName = null;
    target.tvProductId = null;
    target.rlStartupContent = null;
    target.rlOperate = null;
    target.rlHistory = null;

    // Each listener is removed before its holder is nulled; the anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from the views.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
