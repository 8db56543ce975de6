/*
 * Binds the views of the second refund step and routes taps on eight of them to no-argument
 * handlers on the fragment. For each clickable view the constructor looks it up once, stores it in
 * a target field, keeps its own reference in a matching view field here and attaches a debouncing
 * listener. unbind first nulls all target fields, then uses those own references to detach the
 * listeners, which is why they are kept here rather than read back from the fragment.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundPart2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the bound marker.
   */
  private SolvingRefundPart2Fragment target;

  /**
   * References owned by the binding to the eight views given click listeners; unbind needs them
   * after the target's fields are already null.
   */
  private View mReturnReasonView;
  private View mBalanceReasonView;
  private View mReturnTypeView;
  private View mBankView;
  private View mProvinceView;
  private View mCityView;
  private View mBranchBankView;
  private View mSubmitView;

  @UiThread
  public SolvingRefundPart2Fragment_ViewBinding(final SolvingRefundPart2Fragment target, View source) {
    this.target = target;

    View view;
    target.mTvNoticeMsg = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_notice_msg, "field 'mTvNoticeMsg'", TextView.class);
    target.mTvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_total_payment, "field 'mTvTotalPayment'", TextView.class);
    // Clickable views are fetched with findRequiredView and then type-checked with castView as a
    // separate step, because the untyped view is also stored here and given a listener; the first
    // call throws on a missing id, the second on a wrong class.
    view = Utils.findRequiredView(source, R.id.container_solving_refund_part2_return_reason, "field 'mContainerReturnReason' and method 'onReturnReasonClick'");
    target.mContainerReturnReason = Utils.castView(view, R.id.container_solving_refund_part2_return_reason, "field 'mContainerReturnReason'", RelativeLayout.class);
    mReturnReasonView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it by posting to the view, so a second tap on this or any other debounced view before that
    // post runs is ignored; the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnReasonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_solving_refund_part2_balance_reason, "field 'mContainerBalanceReason' and method 'onBalanceReasonClick'");
    target.mContainerBalanceReason = Utils.castView(view, R.id.container_solving_refund_part2_balance_reason, "field 'mContainerBalanceReason'", RelativeLayout.class);
    mBalanceReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceReasonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_solving_refund_part2_return_type, "field 'mContainerReturnType' and method 'onReturnTypeClick'");
    target.mContainerReturnType = Utils.castView(view, R.id.container_solving_refund_part2_return_type, "field 'mContainerReturnType'", RelativeLayout.class);
    mReturnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnTypeClick();
      }
    });
    target.mTvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_return_reason, "field 'mTvReturnReason'", TextView.class);
    target.mTvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_return_type, "field 'mTvReturnType'", TextView.class);
    target.mTvBalanceReason = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_balance_reason, "field 'mTvBalanceReason'", TextView.class);
    target.mEdMemo = Utils.findRequiredViewAsType(source, R.id.ed_solving_refund_part2_memo, "field 'mEdMemo'", EditText.class);
    target.mContainerAll = Utils.findRequiredViewAsType(source, R.id.container_solving_refund_part2_all, "field 'mContainerAll'", LinearLayout.class);
    target.mContainerAddress = Utils.findRequiredViewAsType(source, R.id.container_solving_refund_part2_address, "field 'mContainerAddress'", LinearLayout.class);
    target.mEdAccountName = Utils.findRequiredViewAsType(source, R.id.ed_solving_refund_part2_account_name, "field 'mEdAccountName'", EditText.class);
    target.mEdCardId = Utils.findRequiredViewAsType(source, R.id.ed_solving_refund_part2_card_id, "field 'mEdCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.container_solving_refund_part2_bank, "field 'mContainerBank' and method 'onBankClick'");
    target.mContainerBank = Utils.castView(view, R.id.container_solving_refund_part2_bank, "field 'mContainerBank'", RelativeLayout.class);
    mBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick();
      }
    });
    target.mTvBankContent = Utils.findRequiredViewAsType(source, R.id.tv_solving_refund_part2_bank_content, "field 'mTvBankContent'", TextView.class);
    // The province, city and branch-bank ids carry a solving_replace prefix, but the layout
    // inflated into source must still contain them; a missing one stops the constructor with
    // IllegalStateException and leaves every later field unset.
    view = Utils.findRequiredView(source, R.id.container_solving_replace_province, "field 'mContainerProvince' and method 'onProvinceClick'");
    target.mContainerProvince = Utils.castView(view, R.id.container_solving_replace_province, "field 'mContainerProvince'", RelativeLayout.class);
    mProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProvinceClick();
      }
    });
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_part2_province, "field 'mTvProvince'", TextView.class);
    target.mTvProvinceIndicator = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_province_indicator, "field 'mTvProvinceIndicator'", TextView.class);
    target.mIvProvinceArrow = Utils.findRequiredViewAsType(source, R.id.iv_solving_replace_2_province_arrow, "field 'mIvProvinceArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_solving_replace_city, "field 'mContainerCity' and method 'onCityClick'");
    target.mContainerCity = Utils.castView(view, R.id.container_solving_replace_city, "field 'mContainerCity'", RelativeLayout.class);
    mCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    target.mTvCityIndicator = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_city_indicator, "field 'mTvCityIndicator'", TextView.class);
    target.mIvCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_solving_replace_2_city_arrow, "field 'mIvCityArrow'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_part2_city, "field 'mTvCity'", TextView.class);
    // This container calls onBranchBank, whose name lacks the Click suffix of the other handlers;
    // renaming the method means changing this call.
    view = Utils.findRequiredView(source, R.id.container_solving_replace_branch_bank, "field 'mContainerBranchBank' and method 'onBranchBank'");
    target.mContainerBranchBank = Utils.castView(view, R.id.container_solving_replace_branch_bank, "field 'mContainerBranchBank'", RelativeLayout.class);
    mBranchBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBranchBank();
      }
    });
    target.mTvBranchBank = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_branch_bank, "field 'mTvBranchBank'", TextView.class);
    target.mTvBranchBankIndicator = Utils.findRequiredViewAsType(source, R.id.tv_solving_replace_branch_bank_indicator, "field 'mTvBranchBankIndicator'", TextView.class);
    target.mIvBranchBankArrow = Utils.findRequiredViewAsType(source, R.id.iv_solving_replace_branch_bank_arrow, "field 'mIvBranchBankArrow'", ImageView.class);
    // The submit button is looked up last, so it is bound and clickable only if every earlier
    // lookup succeeded.
    view = Utils.findRequiredView(source, R.id.btn_solving_refund_part2_submit, "field 'mBtnSubmit' and method 'onSubmitRefund'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_solving_refund_part2_submit, "field 'mBtnSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitRefund();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingRefundPart2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the old views; the views still hold
    // listeners that reach the fragment until they are detached below.
    target.mTvNoticeMsg = null;
    target.mTvTotalPayment = null;
    target.mContainerReturnReason = null;
    target.mContainerBalanceReason = null;
    target.mContainerReturnType = null;
    target.mTvReturnReason = null;
    target.mTvReturnType = null;
    target.mTvBalanceReason = null;
    target.mEdMemo = null;
    target.mContainerAll = null;
    target.mContainerAddress = null;
    target.mEdAccountName = null;
    target.mEdCardId = null;
    target.mContainerBank = null;
    target.mTvBankContent = null;
    target.mContainerProvince = null;
    target.mTvProvince = null;
    target.mTvProvinceIndicator = null;
    target.mIvProvinceArrow = null;
    target.mContainerCity = null;
    target.mTvCityIndicator = null;
    target.mIvCityArrow = null;
    target.mTvCity = null;
    target.mContainerBranchBank = null;
    target.mTvBranchBank = null;
    target.mTvBranchBankIndicator = null;
    target.mIvBranchBankArrow = null;
    target.mBtnSubmit = null;

    // Setting each listener to null removes the anonymous listener that captured target, so the
    // views no longer keep the fragment reachable; the binding then drops its own view references.
    mReturnReasonView.setOnClickListener(null);
    mReturnReasonView = null;
    mBalanceReasonView.setOnClickListener(null);
    mBalanceReasonView = null;
    mReturnTypeView.setOnClickListener(null);
    mReturnTypeView = null;
    mBankView.setOnClickListener(null);
    mBankView = null;
    mProvinceView.setOnClickListener(null);
    mProvinceView = null;
    mCityView.setOnClickListener(null);
    mCityView = null;
    mBranchBankView.setOnClickListener(null);
    mBranchBankView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
