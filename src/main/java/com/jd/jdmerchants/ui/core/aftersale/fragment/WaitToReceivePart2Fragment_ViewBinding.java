/*
 * Binds the views of an inflated layout to fields of WaitToReceivePart2Fragment, namely a root
 * layout, the filter bar and footers, text and edit fields, a toggle and several containers, and
 * routes seven click targets to the fragment's handler methods. The constructor performs each
 * lookup once, in order, and throws on the first missing view or type mismatch, so it must run on
 * the UI thread after inflation. unbind reverses each field assignment, then detaches the seven
 * listeners through the views this binding retained. Calling it twice throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.ToggleButton;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class WaitToReceivePart2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is what makes a second unbind fail.
   */
  private WaitToReceivePart2Fragment target;

  /**
   * Each of these is the same object stored in the matching fragment field (a container or the
   * goods-list button); the binding keeps its own reference because unbind nulls the fragment
   * fields before detaching listeners.
   */
  private View mReviewRemarkClickView;
  private View mPackageClickView;
  private View mFunctionClickView;
  private View mInvoiceClickView;
  private View mRegisterReasonClickView;
  private View mFeatureClickView;
  private View mGoodsListClickView;

  @UiThread
  public WaitToReceivePart2Fragment_ViewBinding(final WaitToReceivePart2Fragment target,
      View viewRoot) {
    this.target = target;

    // The root layout and most ids come from the imported package R, while the three filter ids
    // below are qualified with the online resource class; every id must still be found under
    // viewRoot.
    target.mRootLayout = Utils.findRequiredViewAsType(viewRoot, R.id.root_wait_to_receive_2,
        "field 'mRootLayout'", RelativeLayout.class);

    target.mFilterBar = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.online.R.id.include_filter_bar,
        "field 'mFilterBar'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail,
        "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo,
        "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);

    target.mTvServiceId = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_service_id,
        "field 'mTvServiceId'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_state,
        "field 'mTvState'", TextView.class);
    target.mTvReviewType = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_review_type,
        "field 'mTvReviewType'", TextView.class);
    target.mTvReviewResult = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_review_result,
        "field 'mTvReviewResult'", TextView.class);

    // This container is both a field and a click target; the description naming field and handler
    // appears in the exception if the id is absent, and castView throws if the view is not a
    // FrameLayout.
    View viewReviewRemark = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_review_remark_indicator,
        "field 'mContainerReviewRemark' and method 'onOperateReviewClick'");
    target.mContainerReviewRemark = Utils.castView(viewReviewRemark, R.id.container_wait_to_receive_review_remark_indicator,
        "field 'mContainerReviewRemark'", FrameLayout.class);
    mReviewRemarkClickView = viewReviewRemark;
    // ButterKnife debounces rapid repeat clicks before doClick forwards the clicked view; the
    // listener captures target, keeping the fragment reachable from the view until unbind removes
    // it.
    viewReviewRemark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOperateReviewClick(clickedView);
      }
    });

    target.mEdDeliveryId = Utils.findRequiredViewAsType(viewRoot, R.id.ed_wait_to_receive_delivery_id,
        "field 'mEdDeliveryId'", EditText.class);
    target.mEdCompanyName = Utils.findRequiredViewAsType(viewRoot, R.id.ed_wait_to_receive_company_name,
        "field 'mEdCompanyName'", EditText.class);
    target.mEdDeliveryFee = Utils.findRequiredViewAsType(viewRoot, R.id.ed_wait_to_receive_delivery_fee,
        "field 'mEdDeliveryFee'", EditText.class);

    // The remark row, its content text, the indicator text and the cover layout are plain fields
    // with no listener; of this group only the indicator container above receives clicks.
    target.mLinearReviewRemark = Utils.findRequiredViewAsType(viewRoot, R.id.linear_wait_to_receive_review_remark,
        "field 'mLinearReviewRemark'", LinearLayout.class);
    target.mTvReviewRemarkContent = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_review_remark_content,
        "field 'mTvReviewRemarkContent'", TextView.class);
    target.mTvOperateReview = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_review_remark_indicator,
        "field 'mTvOperateReview'", TextView.class);

    target.mLinearReviewCover = Utils.findRequiredViewAsType(viewRoot, R.id.linear_wait_to_receive_review_cover,
        "field 'mLinearReviewCover'", LinearLayout.class);

    target.mToggleAttachment = Utils.findRequiredViewAsType(viewRoot, R.id.switch_wait_to_receive_2_attachment,
        "field 'mToggleAttachment'", ToggleButton.class);

    // The five option containers all follow the same sequence: find, cast to RelativeLayout, store
    // for unbind, attach a debounced listener; the TextViews named after them are bound separately
    // further down.
    View viewPackage = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_2_package,
        "field 'mContainerPackage' and method 'onPackageClick'");
    target.mContainerPackage = Utils.castView(viewPackage, R.id.container_wait_to_receive_2_package,
        "field 'mContainerPackage'", RelativeLayout.class);
    mPackageClickView = viewPackage;
    // Unlike the other handlers, onPackageClick takes no argument, so the clicked view is not
    // passed on here.
    viewPackage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPackageClick();
      }
    });

    View viewFunction = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_2_function,
        "field 'mContainerFunction' and method 'onFunctionClick'");
    target.mContainerFunction = Utils.castView(viewFunction, R.id.container_wait_to_receive_2_function,
        "field 'mContainerFunction'", RelativeLayout.class);
    mFunctionClickView = viewFunction;
    viewFunction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFunctionClick(clickedView);
      }
    });

    View viewInvoice = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_2_invoice,
        "field 'mContainerInvoice' and method 'onInvoiceClick'");
    target.mContainerInvoice = Utils.castView(viewInvoice, R.id.container_wait_to_receive_2_invoice,
        "field 'mContainerInvoice'", RelativeLayout.class);
    mInvoiceClickView = viewInvoice;
    viewInvoice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvoiceClick(clickedView);
      }
    });

    View viewRegisterReason = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_2_register_reason,
        "field 'mContainerRegisterReason' and method 'onRegisterReasonClick'");
    target.mContainerRegisterReason = Utils.castView(viewRegisterReason, R.id.container_wait_to_receive_2_register_reason,
        "field 'mContainerRegisterReason'", RelativeLayout.class);
    mRegisterReasonClickView = viewRegisterReason;
    viewRegisterReason.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterReasonClick(clickedView);
      }
    });

    View viewFeature = Utils.findRequiredView(viewRoot, R.id.container_wait_to_receive_2_feature,
        "field 'mContainerFeature' and method 'onFeatureClick'");
    target.mContainerFeature = Utils.castView(viewFeature, R.id.container_wait_to_receive_2_feature,
        "field 'mContainerFeature'", RelativeLayout.class);
    mFeatureClickView = viewFeature;
    viewFeature.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeatureClick(clickedView);
      }
    });

    // Bound after the containers; the order does not affect the result because every lookup
    // searches from viewRoot, though a failure reports the first missing id in this order.
    target.mTvRegisterType = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_register_type,
        "field 'mTvRegisterType'", TextView.class);
    target.mTvPackage = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_package,
        "field 'mTvPackage'", TextView.class);
    target.mTvFunction = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_function,
        "field 'mTvFunction'", TextView.class);
    target.mTvInvoice = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_invoice,
        "field 'mTvInvoice'", TextView.class);
    target.mTvRegisterReason = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_register_reason,
        "field 'mTvRegisterReason'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(viewRoot, R.id.tv_wait_to_receive_2_feature,
        "field 'mTvFeature'", TextView.class);

    // The last click target; the view must be a Button or castView throws, and it is kept in
    // mGoodsListClickView for unbind.
    View viewGoodsList = Utils.findRequiredView(viewRoot, R.id.btn_wait_to_receive_2_goods_list,
        "field 'mBtnGoodsList' and method 'onShowGoodsListClick'");
    target.mBtnGoodsList = Utils.castView(viewGoodsList, R.id.btn_wait_to_receive_2_goods_list,
        "field 'mBtnGoodsList'", Button.class);
    mGoodsListClickView = viewGoodsList;
    viewGoodsList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowGoodsListClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a repeated call throw
    // instead of clearing an already cleared fragment.
    WaitToReceivePart2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in roughly the order they were bound; the listeners are cleared last
    // through this binding's own references, since the fragment's container fields are already
    // null by then.
    target.mRootLayout = null;

    target.mFilterBar = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;

    target.mTvServiceId = null;
    target.mTvState = null;
    target.mTvReviewType = null;
    target.mTvReviewResult = null;
    target.mContainerReviewRemark = null;

    target.mEdDeliveryId = null;
    target.mEdCompanyName = null;
    target.mEdDeliveryFee = null;
    target.mLinearReviewRemark = null;
    target.mTvReviewRemarkContent = null;
    target.mTvOperateReview = null;
    target.mLinearReviewCover = null;

    target.mToggleAttachment = null;
    target.mContainerPackage = null;
    target.mContainerFunction = null;
    target.mContainerInvoice = null;
    target.mContainerRegisterReason = null;
    target.mContainerFeature = null;
    target.mTvRegisterType = null;
    target.mTvPackage = null;
    target.mTvFunction = null;
    target.mTvInvoice = null;
    target.mTvRegisterReason = null;
    target.mTvFeature = null;

    target.mBtnGoodsList = null;


    // Each removal drops the anonymous listener and, with it, the captured fragment; these seven
    // fields are non-null because a binding only exists once its constructor has set every one.
    mReviewRemarkClickView.setOnClickListener(null);
    mReviewRemarkClickView = null;
    mPackageClickView.setOnClickListener(null);
    mPackageClickView = null;
    mFunctionClickView.setOnClickListener(null);
    mFunctionClickView = null;
    mInvoiceClickView.setOnClickListener(null);
    mInvoiceClickView = null;
    mRegisterReasonClickView.setOnClickListener(null);
    mRegisterReasonClickView = null;
    mFeatureClickView.setOnClickListener(null);
    mFeatureClickView = null;
    mGoodsListClickView.setOnClickListener(null);
    mGoodsListClickView = null;
  }
}
