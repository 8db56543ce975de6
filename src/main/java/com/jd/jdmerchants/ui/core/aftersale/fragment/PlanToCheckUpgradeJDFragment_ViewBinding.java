/*
 * Wires the fragment's view fields and its two click handlers to the inflated layout, then undoes
 * the wiring in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. The reason row and the submit button get debouncing listeners that call
 * onReasonClick and submit. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class PlanToCheckUpgradeJDFragment_ViewBinding implements Unbinder {
  private PlanToCheckUpgradeJDFragment target;

  /**
   * Holds the reason row so unbind can detach its click listener.
   */
  private View view2131297197;

  /**
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view2131296417;

  @UiThread
  public PlanToCheckUpgradeJDFragment_ViewBinding(final PlanToCheckUpgradeJDFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted field name is used
    // in that error message.
    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mFilterBar'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    // The view is fetched once and then cast, so the same instance serves as the field and as the
    // click target kept for unbind.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_reason_select, "field 'rlReasonSelect' and method 'onReasonClick'");
    target.rlReasonSelect = Utils.castView(view, com.jd.jdmerchants.R.id.rl_reason_select, "field 'rlReasonSelect'", RelativeLayout.class);
    view2131297197 = view;
    // The debouncing listener drops repeated clicks that come too fast, so a quick double tap
    // opens the sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_reason_selected, "field 'tvReason'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_submit_order, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, com.jd.jdmerchants.R.id.btn_submit_order, "field 'btnSubmit'", Button.class);
    view2131296417 = view;
    // Debouncing here also stops a double tap from calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanToCheckUpgradeJDFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterBar = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.rlReasonSelect = null;
    target.etRemark = null;
    target.tvReason = null;
    target.tvDesc = null;
    target.btnSubmit = null;
    target.rvImage = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through the
    // anonymous classes.
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
