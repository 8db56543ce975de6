/*
 * Connects SolvingProcessDetailFragment's view fields to views found by id under a root view and
 * wires one click handler. The constructor looks up each required view and assigns it to the
 * fragment. It also keeps the review-remark container here so that its listener can be removed
 * later. unbind nulls the stored target first, so a second call throws IllegalStateException; it
 * then clears every field and the click listener. The first three ids come from the imported
 * com.jd.jdmerchants.online.R, and the rest are qualified with com.jd.jdmerchants.R.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class SolvingProcessDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the bindings as already cleared.
   */
  private SolvingProcessDetailFragment target;

  /**
   * Kept only so that unbind can detach the click listener; the fragment field holds the same view
   * cast to FrameLayout.
   */
  private View mContainerReviewRemarkView;

  @UiThread
  public SolvingProcessDetailFragment_ViewBinding(final SolvingProcessDetailFragment target,
      View source) {
    this.target = target;

    // Holder for a view that needs more than a typed lookup; only the review-remark container uses
    // it.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so the layout must contain every id below.
    target.mSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mSpinnerLayout'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
    // From here on the ids are qualified with com.jd.jdmerchants.R rather than the imported online
    // R, so they must exist in that resource class.
    target.mTvServiceId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_service_id, "field 'mTvServiceId'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvReviewType = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_review_type, "field 'mTvReviewType'", TextView.class);
    target.mTvReviewResult = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_review_result, "field 'mTvReviewResult'", TextView.class);
    target.mLinearReviewRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_wait_to_receive_review_remark, "field 'mLinearReviewRemark'", LinearLayout.class);
    target.mTvOperateReview = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_wait_to_receive_review_remark_indicator, "field 'mTvOperateReview'", TextView.class);
    target.mLinearReviewCover = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_solving_process_detail_review_cover, "field 'mLinearReviewCover'", LinearLayout.class);
    target.mTvReviewRemarkContent = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_review_remark_content, "field 'mTvReviewRemarkContent'", TextView.class);
    // Looked up untyped first so the same view can receive the click listener, then cast to
    // FrameLayout for the field. The description string names both the field and the handler so
    // that error messages identify them.
    view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.container_solving_process_detail_review_remark_indicator, "field 'mContainerReviewRemark' and method 'onReviewRemarkClick'");
    target.mContainerReviewRemark = Utils.castView(view, com.jd.jdmerchants.R.id.container_solving_process_detail_review_remark_indicator, "field 'mContainerReviewRemark'", FrameLayout.class);
    mContainerReviewRemarkView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // its cycle, then forwards the clicked view to onReviewRemarkClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReviewRemarkClick(clickedView);
      }
    });
    // The remaining lookups are plain typed bindings with no listeners.
    target.mTvJDRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_jd_remark, "field 'mTvJDRemark'", TextView.class);
    target.mTvDeliveryId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_delivery_id, "field 'mTvDeliveryId'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvDeliveryFee = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_delivery_fee, "field 'mTvDeliveryFee'", TextView.class);
    target.mTvRegisterType = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_register_type, "field 'mTvRegisterType'", TextView.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_process_solving_detail_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvFunction = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_function, "field 'mTvFunction'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    target.mTvRegisterReason = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_register_reason, "field 'mTvRegisterReason'", TextView.class);
    target.mTvAttachment = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_is_attachment, "field 'mTvAttachment'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_feature, "field 'mTvFeature'", TextView.class);
    target.mTvBarCode = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_bar_code, "field 'mTvBarCode'", TextView.class);
    target.mTvReceiveRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_receive_remark, "field 'mTvReceiveRemark'", TextView.class);
    target.mContainerBottomOperation = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.container_solving_process_detail_bottom_operation, "field 'mContainerBottomOperation'", LinearLayout.class);
    target.mContainerJDTip = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.container_solving_process_detail_jd_tip, "field 'mContainerJDTip'", RelativeLayout.class);
    target.mTvJDTipContent = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_solving_process_detail_jd_tip_content, "field 'mTvJDTipContent'", TextView.class);
    // The three action buttons are bound here but get no click handler in this class.
    target.mBtnExchangeGoods = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.btn_solving_process_detail_exchange_goods, "field 'mBtnExchangeGoods'", Button.class);
    target.mBtnRefuseGoods = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.btn_solving_process_detail_refuse_goods, "field 'mBtnRefuseGoods'", Button.class);
    target.mBtnUpgradeGoods = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.btn_solving_process_detail_upgrade_goods, "field 'mBtnUpgradeGoods'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any field is cleared, so a second unbind
    // fails fast instead of touching released views.
    SolvingProcessDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no views after
    // unbinding.
    target.mSpinnerLayout = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;
    target.mTvServiceId = null;
    target.mTvOrderState = null;
    target.mTvReviewType = null;
    target.mTvReviewResult = null;
    target.mLinearReviewRemark = null;
    target.mTvOperateReview = null;
    target.mLinearReviewCover = null;
    target.mTvReviewRemarkContent = null;
    target.mContainerReviewRemark = null;
    target.mTvJDRemark = null;
    target.mTvDeliveryId = null;
    target.mTvCompanyName = null;
    target.mTvDeliveryFee = null;
    target.mTvRegisterType = null;
    target.mTvPackageName = null;
    target.mTvFunction = null;
    target.mTvInvoiceType = null;
    target.mTvRegisterReason = null;
    target.mTvAttachment = null;
    target.mTvFeature = null;
    target.mTvBarCode = null;
    target.mTvReceiveRemark = null;
    target.mContainerBottomOperation = null;
    target.mContainerJDTip = null;
    target.mTvJDTipContent = null;
    target.mBtnExchangeGoods = null;
    target.mBtnRefuseGoods = null;
    target.mBtnUpgradeGoods = null;

    // The listener is removed through the saved view, because the fragment's
    // mContainerReviewRemark was already nulled above.
    mContainerReviewRemarkView.setOnClickListener(null);
    mContainerReviewRemarkView = null;
  }
}
