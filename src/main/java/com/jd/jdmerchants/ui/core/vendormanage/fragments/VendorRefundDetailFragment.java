/*
 * Shows one drop-ship order's refund-review detail and lets the merchant pass or reject the
 * refund. The arguments supply the order model and whether the screen was reached from search or
 * from order management, and the order status then decides the flow. For the two finished statuses
 * the operation bar is hidden and only the order detail is fetched. Otherwise the order detail and
 * the refund detail are fetched together, and the refund detail supplies the review id and check
 * data that the pass/reject dialog uses. A successful pass or reject shows a toast, closes
 * VendorOrderManageDetailActivity and posts a VendorRefundUpdateEvent on RxBus.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.vendormanage.VendorRefundUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorRefundRejectParams;
import com.jd.jdmerchants.model.response.vendormanage.model.RefundVendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.ShipModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.controller.BindingController;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.ExpressDetailDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorCheckDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class VendorRefundDetailFragment extends BaseAsyncFragment {

    private static final String TAG = "VendorStockDetail";

    @BindView(R.id.line_vendor_refund_detail_left_time)
    View mLineLeftDays;
    @BindView(R.id.tv_vendor_refund_detail_left_time)
    TextView mTvLeftDays;

    @BindView(R.id.tv_vendor_stock_detail_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_vendor_stock_detail_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_vendor_refund_detail_delivery_company)
    TextView mTvDeliveryCompany;
    @BindView(R.id.tv_vendor_refund_detail_delivery_code)
    TextView mTvDeliveryCode;

    @BindView(R.id.tv_vendor_stock_detail_delivery_describe)
    TextView mTvDeliveryDescribe;
    @BindView(R.id.iv_vendor_stock_detail_delivery_describe)
    ImageView mIvDeliveryDescribe;
    @BindView(R.id.container_vendor_stock_detail_delivery_describe)
    LinearLayout mContainerDeliveryDescribe;

    @BindView(R.id.container_vendor_stock_detail)
    LinearLayout mContainerDetail;

    @BindView(R.id.container_vendor_refund_detail_check)
    RelativeLayout mContainerOperation;
    @BindView(R.id.tv_vendor_refund_detail_check)
    TextView mTvSend;

    /**
     * Set from the arguments; parseArguments copies mOrderNo and mOrderStatusId from it, and both
     * stay null when it is absent.
     */
    private VendorModel mVendorModel;
    /**
     * Last order detail received; it is also passed to the express-detail dialog.
     */
    private VendorDetail mVendorDetail;
    /**
     * Filled only by the refund-detail response, and that response is requested only for
     * unfinished orders.
     */
    private RefundVendorDetail mRefundVendorDetail;
    private String mOrderNo;
    private String mOrderStatusId;
    /**
     * Decides which source fills the left-days line: the order model for VENDOR_MANAGE, the refund
     * detail for SEARCH.
     */
    private VendorDetailDirectionFrom mVendorDetailDirectionFrom;
    /**
     * Taken from mRefundVendorDetail and sent with every pass or reject request.
     */
    private String mReviewId;

    private void parseArguments() {
        // 解析参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVendorModel = (VendorModel) arguments.getSerializable("key_argument_vendor_model");
            mVendorDetailDirectionFrom = (VendorDetailDirectionFrom) arguments.
                    getSerializable("key_argument_refund_vendor_detail_direction");

            if (mVendorModel != null) {
                mOrderNo = mVendorModel.getOrderNo();

                mOrderStatusId = mVendorModel.getOrderStatusId();
            }

        }
    }

    /**
     * Opens the express dialog with the latest mVendorDetail; setupDeliveryDescribe makes the
     * container clickable only when the detail has at least one shipping entry.
     */
    @OnClick(R.id.container_vendor_stock_detail_delivery_describe)
    public void onDeliveryDescribeClick() {
        ExpressDetailDialogFragment expressDetailDialogFragment = ExpressDetailDialogFragment.newInstance(mVendorDetail);
        expressDetailDialogFragment.show(getChildFragmentManager(), ExpressDetailDialogFragment.class.getSimpleName());

    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {

        StatisticsManager.sendPvStatistics(getContext(),"JDMDropShipRefundReviewDetailViewController");

        // Must run first, because initShow and fetchDetailList both read mOrderStatusId, which
        // parseArguments sets.
        parseArguments();

        initShow();

        fetchDetailList();

    }

    private void initShow () {
        // The operation bar that holds the check button is shown only while the review is not
        // finished.
        if (isFinishChecking()) {
            mContainerOperation.setVisibility(View.GONE);
        } else {
            mContainerOperation.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_vendor_refund_detail_check)
    public void onCheckClick () {
        // The dialog is built from mRefundVendorDetail, the refund-detail response stored by
        // fetchDetailList.
        final VendorCheckDialogFragment vendorCheckDialogFragment = VendorCheckDialogFragment.newInstance(mRefundVendorDetail);
        vendorCheckDialogFragment.setOnPassClickListener(new VendorCheckDialogFragment.OnPassClickListener() {
            @Override
            public void onPassClick(final String remark) {
                StatisticsManager.sendClickStatistics(getContext(),"JDMerchants_201602244|66");
                // 状态 "7" 直接审核通过，其他状态先弹出提示框确认
                if ("7".equals(mVendorModel.getOrderStatusId())) {
                    // Type "1" is sent for pass and "0" for reject; the check dialog is passed in
                    // still open, and refundOperation closes it.
                    refundOperation(mOrderNo, mReviewId, vendorCheckDialogFragment, "1", remark);
                } else {
                    // For any other status the check dialog closes first, and the same pass
                    // request is sent only from the hint dialog's confirm button.
                    vendorCheckDialogFragment.dismiss();
                    final VendorHintDialogFragment vendorHintDialogFragment = VendorHintDialogFragment.newInstance("该订单已出库，审核通过，款项将直接退还客户，请确保商品已退回商家，以免给商家造成损失");
                    vendorHintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vendorHintDialogFragment.dismiss();
                            refundOperation(mOrderNo, mReviewId, vendorCheckDialogFragment, "1", remark);
                        }
                    });
                    vendorHintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
                }
            }

            @Override
            public void onRejectClick(final String remark) {
                StatisticsManager.sendClickStatistics(getContext(),"JDMerchants_201602244|67");
                // A rejection needs no confirmation and goes straight to the request.
                refundOperation(mOrderNo, mReviewId, vendorCheckDialogFragment, "0", remark);
            }
        });
        vendorCheckDialogFragment.show(getChildFragmentManager(), VendorCheckDialogFragment.class.getSimpleName());
    }

    private void refundOperation(String orderNo, String reviewId, final VendorCheckDialogFragment vendorCheckDialogFragment,
                                 final String type, final String remark) {
        // Built from the order number, the review id, the type and the remark typed into the
        // dialog.
        final VendorRefundRejectParams vendorRefundRejectParams = new VendorRefundRejectParams(orderNo, reviewId, type, remark);
        DataLayer.getInstance().getVendorManageService().refundOperation(vendorRefundRejectParams)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        vendorCheckDialogFragment.dismiss();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The toast text follows type: "1" and "0" each get their own message, and
                        // any other type keeps the generic one.
                        String message = "成功";
                        if (type != null) {
                            switch (type) {
                                case "1":
                                    message = "通过成功";
                                    break;
                                case "0":
                                    message = "驳回成功";
                                    break;
                            }
                        }
                        HintUtils.showShortToast(getContext(), message);
                        // The detail activity is closed before the event is posted; the event
                        // carries no payload, so listeners learn only that a refund changed.
                        ActivityManager.getInstance().finishActivity(VendorOrderManageDetailActivity.class);
                        // 启动刷新
                        RxBus.getDefault().post(new VendorRefundUpdateEvent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the detail activity stays open and the error is shown as a
                        // message.
                        throwable.printStackTrace();
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });

    }

    /**
     * This fragment binds the top fields itself; the lower section is handed to BindingController
     * over mContainerDetail.
     */
    private void bindData(VendorDetail vendorDetail) {
        bindTopData(vendorDetail);

        bindBottomData(vendorDetail);
    }

    private void bindTopData(VendorDetail vendorDetail) {
        // A null detail leaves the top fields unchanged, but bindData still calls bindBottomData
        // with it.
        if (vendorDetail == null) {
            return;
        }

        // For VENDOR_MANAGE the remaining days come from the order model in the arguments; for
        // SEARCH they come from the refund detail in fetchDetailList.
        if (mVendorDetailDirectionFrom == VendorDetailDirectionFrom.VENDOR_MANAGE) {
            bindLeftDayToTextView(mVendorModel.getLeftDays());
        }

        // 订单号
        mTvOrderId.setText("订单号:   " + vendorDetail.getOrderId());
        // 订单状态
        mTvOrderStatus.setText(vendorDetail.getOrderStatus());
        // 快递公司
        mTvDeliveryCompany.setText(vendorDetail.getDeliveryCompany());
        // 运单号
        mTvDeliveryCode.setText(vendorDetail.getDeliveryCode());
        List<ShipModel> shipModelList = vendorDetail.getShipModelList();
        setupDeliveryDescribe(shipModelList);
    }

    private void setupDeliveryDescribe (List<ShipModel> shipModelList) {
        // Only the first ShipModel's express text is shown here; the dialog opened on click
        // receives the whole VendorDetail.
        boolean isHasDeliveryDetail = (shipModelList != null && !shipModelList.isEmpty()) ? true : false;
        if (isHasDeliveryDetail) {
            ShipModel shipModel = shipModelList.get(0);
            mTvDeliveryDescribe.setText(shipModel.getExpressInfo());
            mIvDeliveryDescribe.setVisibility(View.VISIBLE);
            mContainerDeliveryDescribe.setClickable(true);
        } else {
            // 商家未发货
            mContainerDeliveryDescribe.setClickable(false);
            mTvDeliveryDescribe.setText(getResources().getText(R.string.vendor_manage_detail_no_delivery));
            mIvDeliveryDescribe.setVisibility(View.GONE);
        }
    }

    private void bindBottomData(VendorDetail vendorDetail) {
        // A new controller is created on each bind, always over the same container.
        BindingController controller = new BindingController(mContainerDetail);
        controller.bindData(vendorDetail);
    }

    private void fetchDetailList() {

        // Both requests below use these same params, keyed only by the order number.
        final VendorDetailParams vendorDetailParams = new VendorDetailParams(mOrderNo);
        // 已完结只请求 FetchVendorDetail
        if (isFinishChecking()) {
            DataLayer.getInstance().getVendorManageService().fetchVendorDetail(vendorDetailParams)
                    .compose(RxJavaHelper.<VendorDetail>getNetRequestTransformer(this))
                    .subscribe(new Action1<VendorDetail>() {
                        @Override
                        public void call(VendorDetail vendorDetail) {
                            mVendorDetail = vendorDetail;
                            bindData(vendorDetail);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
        } else {
            // Observable.merge emits each response as it arrives, in either order, so the callback
            // tells them apart by type and handles each one without waiting for the other.
            Observable.merge(DataLayer.getInstance().getVendorManageService().fetchVendorDetail(vendorDetailParams),
                    DataLayer.getInstance().getVendorManageService().fetchVendorRefundDetail(vendorDetailParams))
                    .compose(RxJavaHelper.getNetRequestTransformer2(this))
                    .subscribe(new Action1<Serializable>() {
                        @Override
                        public void call(Serializable serializable) {
                            if (serializable instanceof VendorDetail) {
                                VendorDetail vendorDetail = (VendorDetail) serializable;
                                mVendorDetail = vendorDetail;
                                bindData(vendorDetail);
                            } else if (serializable instanceof RefundVendorDetail) {
                                mRefundVendorDetail = (RefundVendorDetail) serializable;
                                // The review id is kept for refundOperation; the refund detail
                                // object itself feeds the check dialog.
                                mReviewId = mRefundVendorDetail.getReviewId();

                                // Only the SEARCH flow takes the left days from here, because the
                                // VENDOR_MANAGE flow already binds them from the order model in
                                // bindTopData.
                                if (mVendorDetailDirectionFrom == VendorDetailDirectionFrom.SEARCH) {
                                    String leftDays = mRefundVendorDetail.getLeftDays();
                                    bindLeftDayToTextView(leftDays);
                                }

                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // An error from either merged request ends the subscription, so a
                            // response that has not arrived yet is not bound.
                            throwable.printStackTrace();
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
        }

    }

    private void bindLeftDayToTextView (String leftDays) {
        // Null or empty text hides both the separator line and the label and clears the text; any
        // other text shows both.
        if (!TextUtils.isEmpty(leftDays)) {
            mLineLeftDays.setVisibility(View.VISIBLE);
            mTvLeftDays.setVisibility(View.VISIBLE);
            mTvLeftDays.setText(leftDays);
        } else {
            mTvLeftDays.setText("");
            mTvLeftDays.setVisibility(View.GONE);
            mLineLeftDays.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否已经审核完成
     */
    private boolean isFinishChecking() {
        // A null status counts as unfinished.
        return "22".equals(mOrderStatusId)
                || "29".equals(mOrderStatusId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_refund_detail;
    }

    @Override
    protected void onLoading() {

    }

    /**
     * How the screen was reached, read from the "key_argument_refund_vendor_detail_direction"
     * argument; when that argument is absent, neither left-days source is used.
     */
    public enum VendorDetailDirectionFrom {
        SEARCH,
        VENDOR_MANAGE
    }

}
