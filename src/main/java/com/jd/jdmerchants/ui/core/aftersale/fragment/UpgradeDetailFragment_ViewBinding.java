/*
 * Connects an UpgradeDetailFragment's view fields to the views of its inflated layout, then
 * releases them again. The constructor looks up each required view under source by id, casts it to
 * the field's type and stores it on the target. The indicator container also gets a click listener
 * that forwards to target.onOperateClick. unbind must follow the constructor exactly once: it
 * nulls every field the constructor set and detaches that listener, and a second call throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.HorizontalListView.HorizontalListView;
import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

/**
 * Holds the fragment from construction until unbind; null afterwards marks the binding as cleared.
 */
public class UpgradeDetailFragment_ViewBinding implements Unbinder {
  private UpgradeDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View view2131296589;

  /**
   * Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing under
   * source or the view has another type. So a layout change that drops or retypes one of these ids
   * fails here, when the fragment binds, rather than later.
   */
  @UiThread
  public UpgradeDetailFragment_ViewBinding(final UpgradeDetailFragment target, View source) {
    this.target = target;

    // Reused local for the one view that needs both a field and a click listener.
    View view;
    target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mFilterBar'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    target.mTvServiceId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_service_id, "field 'mTvServiceId'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvSkuname = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_skuname, "field 'mTvSkuname'", TextView.class);
    target.mTvSkuid = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_skuid, "field 'mTvSkuid'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_source, "field 'mTvSource'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_reason, "field 'mTvReason'", TextView.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_stage, "field 'mTvStage'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_state, "field 'mTvState'", TextView.class);
    target.mTvJdremare = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_jdremark, "field 'mTvJdremare'", TextView.class);
    target.mTvBlame = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_blame, "field 'mTvBlame'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_account, "field 'mTvAccount'", TextView.class);
    target.mTvVendorDesc = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_vendordesc, "field 'mTvVendorDesc'", TextView.class);
    target.mTvMess = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_mess, "field 'mTvMess'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_desc, "field 'mTvDesc'", TextView.class);
    // Fetched untyped first because this view backs two bindings, the field cast below and the
    // click handler. The description names both, so a missing-view error points at both.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.container_upgrade_detail_indicator, "field 'mContainer' and method 'onOperateClick'");
    target.mContainer = Utils.castView(view, com.jd.jdmerchants.R.id.container_upgrade_detail_indicator, "field 'mContainer'", FrameLayout.class);
    view2131296589 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap does not run
    // onOperateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperateClick(p0);
      }
    });
    target.mLinearExpand = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_upgrade_detail_expand, "field 'mLinearExpand'", LinearLayout.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_upgrade_detail_indicator, "field 'mTvOperate'", TextView.class);
    target.mLinearReviewCover = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_upgrade_detail_cover, "field 'mLinearReviewCover'", LinearLayout.class);
    target.lvImage = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_image, "field 'lvImage'", HorizontalListView.class);
    target.lvCustomerImage = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.lv_customer_image, "field 'lvCustomerImage'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeDetailFragment target = this.target;
    // Guards against a second unbind: the first call sets this.target to null, so a repeat call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.mFilterBar = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.mTvServiceId = null;
    target.mTvOrderId = null;
    target.mTvSkuname = null;
    target.mTvSkuid = null;
    target.mTvSource = null;
    target.mTvReason = null;
    target.mTvStage = null;
    target.mTvState = null;
    target.mTvJdremare = null;
    target.mTvBlame = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAccount = null;
    target.mTvVendorDesc = null;
    target.mTvMess = null;
    target.mTvDesc = null;
    target.mContainer = null;
    target.mLinearExpand = null;
    target.mTvOperate = null;
    target.mLinearReviewCover = null;
    target.lvImage = null;
    target.lvCustomerImage = null;

    // The listener captures target, so removing it drops the view's last reference to the fragment
    // through this binding.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
