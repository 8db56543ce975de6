/*
 * Binds the views of a SolvingUpgradeFragment's layout into its fields and wires two click
 * handlers, then undoes both on unbind. The constructor looks up each view by id in the source
 * view and casts it to the field's type. For the reason container and the submit button it also
 * keeps the view in a field of its own, so unbind can detach the listener later. unbind clears the
 * fragment's fields, removes both listeners and drops the held views, and it can succeed only once
 * per binding object.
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

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.photorecycle.SelectPhotoRecyclerView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class SolvingUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SolvingUpgradeFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view; the fragment field keeps
   * the cast RelativeLayout.
   */
  private View containerUpgradeReasonView;
  private View btnSubmitView;

  @UiThread
  public SolvingUpgradeFragment_ViewBinding(final SolvingUpgradeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mSpinnerLayout'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    // This view backs both a field and a click method, so it is found once as a plain View and
    // cast afterwards, and the message names both uses.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.container_solving_upgrade_reason, "field 'mContainerUpgradeReason' and method 'onUpgradeReasonClick'");
    target.mContainerUpgradeReason = Utils.castView(view, com.jd.jdmerchants.R.id.container_solving_upgrade_reason, "field 'mContainerUpgradeReason'", RelativeLayout.class);
    containerUpgradeReasonView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap calls onUpgradeReasonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeReasonClick();
      }
    });
    target.mTvUpgradeReason = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_upgrade_reason_content, "field 'mTvUpgradeReason'", TextView.class);
    target.mTvReasonDescribe = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_upgrade_reason_content_describe, "field 'mTvReasonDescribe'", TextView.class);
    target.mEdDescribe = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.ed_solving_upgrade_question_describe, "field 'mEdDescribe'", EditText.class);
    target.mRecyclerUpgrade = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.recycler_solving_upgrade_image, "field 'mRecyclerUpgrade'", SelectPhotoRecyclerView.class);
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_solving_upgrade_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = Utils.castView(view, com.jd.jdmerchants.R.id.btn_solving_upgrade_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingUpgradeFragment target = this.target;
    // Copying to a local and then nulling the field makes a second unbind throw instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerLayout = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.mContainerUpgradeReason = null;
    target.mTvUpgradeReason = null;
    target.mTvReasonDescribe = null;
    target.mEdDescribe = null;
    target.mRecyclerUpgrade = null;
    target.mBtnSubmit = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding it after unbind.
    containerUpgradeReasonView.setOnClickListener(null);
    containerUpgradeReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
