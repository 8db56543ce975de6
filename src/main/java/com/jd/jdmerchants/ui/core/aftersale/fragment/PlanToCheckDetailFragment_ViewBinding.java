/*
 * Wires a PlanToCheckDetailFragment to its layout. The constructor resolves each required view by
 * id into the fragment's fields. It attaches debounced click listeners that forward to the
 * fragment's handlers for the add and reduce buttons, the type, reason and operation rows, the
 * update button and the submit button. Each clickable view is also held in its own field here, so
 * unbind can first null every fragment field and then detach the seven listeners. Binding happens
 * on the UI thread, and unbind can run only once.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class PlanToCheckDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null as already released.
   */
  private PlanToCheckDetailFragment target;

  /**
   * Each ...ClickView field keeps the view that received a listener, apart from the fragment
   * field, so unbind can still reach it after the fragment fields are nulled.
   */
  private View btnNumAddClickView;

  private View btnNumReduceClickView;

  private View rlTypeSelectClickView;

  private View rlReasonSelectClickView;

  private View rlOperationSelectClickView;

  private View btnUpdateClickView;

  /**
   * The submit button has no fragment field, so this reference is the only one that lets unbind
   * remove its listener.
   */
  private View btnSubmitOrderClickView;

  @UiThread
  public PlanToCheckDetailFragment_ViewBinding(final PlanToCheckDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The three ids on these lines resolve through the imported R class of the online package,
    // while every later id is written against the other R class by full name; an id has to exist
    // in the class it is written against.
    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mFilterBar'", SpinnerLayout.class);
    // The lookup casts to these footer classes, so the layout must declare views of these types or
    // their subclasses.
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    // Every lookup throws an exception naming the quoted field when the id is absent or the view
    // has another type, so all these views must be present in the inflated layout.
    target.tvLeftTimeDay = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_left_time_day, "field 'tvLeftTimeDay'", TextView.class);
    target.tvLeftTimeHour = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_left_time_hour, "field 'tvLeftTimeHour'", TextView.class);
    target.tvLeftTimeMinute = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_left_time_minute, "field 'tvLeftTimeMinute'", TextView.class);
    target.tvLeftTimeSecond = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_left_time_second, "field 'tvLeftTimeSecond'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvJDRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_jd_remark, "field 'tvJDRemark'", TextView.class);
    target.etNumDetail = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.et_num_detail, "field 'etNumDetail'", EditText.class);
    // For a clickable view that also has a field, one lookup feeds both the cast into the field
    // and the listener; the description names the field and the handler so a missing view reports
    // both.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_count_add, "field 'btnNumAdd' and method 'onAddBtnClicked'");
    target.btnNumAdd = Utils.castView(view, com.jd.jdmerchants.R.id.btn_count_add, "field 'btnNumAdd'", Button.class);
    btnNumAddClickView = view;
    // Debounced: taps arriving before the re-enable posted after a handled tap are dropped, so a
    // double tap calls onAddBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_count_reduce, "field 'btnNumReduce' and method 'onReduceBtnClicked'");
    target.btnNumReduce = Utils.castView(view, com.jd.jdmerchants.R.id.btn_count_reduce, "field 'btnNumReduce'", Button.class);
    btnNumReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReduceBtnClicked();
      }
    });
    // Each selector row binds a RelativeLayout plus a handler; the TextView bound just after it is
    // a separate field with no listener.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_type_select, "field 'rlTypeSelect' and method 'typeSelect'");
    target.rlTypeSelect = Utils.castView(view, com.jd.jdmerchants.R.id.rl_type_select, "field 'rlTypeSelect'", RelativeLayout.class);
    rlTypeSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeSelect();
      }
    });
    target.tvTypeSelected = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_type_selected, "field 'tvTypeSelected'", TextView.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_reason_select, "field 'rlReasonSelect' and method 'reasonSelect'");
    target.rlReasonSelect = Utils.castView(view, com.jd.jdmerchants.R.id.rl_reason_select, "field 'rlReasonSelect'", RelativeLayout.class);
    rlReasonSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonSelect();
      }
    });
    target.tvReasonSelected = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_reason_selected, "field 'tvReasonSelected'", TextView.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_operation_select, "field 'rlOperationSelect' and method 'onOperationSelect'");
    target.rlOperationSelect = Utils.castView(view, com.jd.jdmerchants.R.id.rl_operation_select, "field 'rlOperationSelect'", RelativeLayout.class);
    rlOperationSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationSelect();
      }
    });
    target.tvOperationSelected = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_operation_selected, "field 'tvOperationSelected'", TextView.class);
    target.tvJdTip = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_jd_tip, "field 'tvJdTip'", TextView.class);
    target.llJdTip = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.ll_jd_tip, "field 'llJdTip'", LinearLayout.class);
    // btnOperate is bound as a field only; no listener is attached to it here.
    target.btnOperate = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.btn_operate, "field 'btnOperate'", Button.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_update_jd, "field 'btnUpdate' and method 'updateToJDProcess'");
    target.btnUpdate = Utils.castView(view, com.jd.jdmerchants.R.id.btn_update_jd, "field 'btnUpdate'", Button.class);
    btnUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateToJDProcess();
      }
    });
    // Only the method is bound for the submit button; the cast step is skipped because no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_submit_order, "method 'onSubmitButtonClicked'");
    btnSubmitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckDetailFragment target = this.target;
    // this.target is cleared before the fields, so a second call throws here even if a later step
    // of the first call failed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads any of these fields gets null.
    target.mFilterBar = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.tvLeftTimeDay = null;
    target.tvLeftTimeHour = null;
    target.tvLeftTimeMinute = null;
    target.tvLeftTimeSecond = null;
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvJDRemark = null;
    target.etNumDetail = null;
    target.btnNumAdd = null;
    target.btnNumReduce = null;
    target.rlTypeSelect = null;
    target.tvTypeSelected = null;
    target.rlReasonSelect = null;
    target.tvReasonSelected = null;
    target.rlOperationSelect = null;
    target.tvOperationSelected = null;
    target.tvJdTip = null;
    target.llJdTip = null;
    target.btnOperate = null;
    target.btnUpdate = null;

    // Listeners are detached through the kept views, because the fragment fields are already null
    // at this point; this also covers the submit button, which has no field.
    btnNumAddClickView.setOnClickListener(null);
    btnNumAddClickView = null;
    btnNumReduceClickView.setOnClickListener(null);
    btnNumReduceClickView = null;
    rlTypeSelectClickView.setOnClickListener(null);
    rlTypeSelectClickView = null;
    rlReasonSelectClickView.setOnClickListener(null);
    rlReasonSelectClickView = null;
    rlOperationSelectClickView.setOnClickListener(null);
    rlOperationSelectClickView = null;
    btnUpdateClickView.setOnClickListener(null);
    btnUpdateClickView = null;
    btnSubmitOrderClickView.setOnClickListener(null);
    btnSubmitOrderClickView = null;
  }
}
