/*
 * Shows the detail of one vendor stock order, loaded over the network by the order number from the
 * arguments, and offers delivery-info, memo and ship-out actions. initInternal sends a page-view
 * statistic, reads mOrderNo and starts the fetch. On success the result is kept in mVendorDetail
 * and bound: the top part shows the order id, the status and the first shipment's express info,
 * and the bottom part is delegated to BindingController over mContainerDetail. The click handlers
 * all read mVendorDetail. The memo and send handlers check it for null and show a hint instead of
 * calling the service. A successful ship-out hides the operation area, posts a
 * VendorStockUpdateEvent on RxBus and finishes the detail activity.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.jd.jdmerchants.model.event.vendormanage.VendorStockUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipMemoParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipOutputParams;
import com.jd.jdmerchants.model.response.vendormanage.model.ShipModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.controller.BindingController;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.ExpressDetailDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorMemoDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.List;

import rx.functions.Action1;

public class VendorStockDetailFragment extends BaseAsyncFragment {
    private static final String TAG = "VendorStockDetail";

    /**
     * Null when there are no arguments; it is still passed to the detail request.
     */
    private String mOrderNo;

    /**
     * Null until the fetch succeeds, and stays null after a failed fetch; the click handlers
     * depend on it.
     */
    private VendorDetail mVendorDetail;

    @BindView(R.id.container_vendor_stock_detail)
    LinearLayout mContainerDetail;

    @BindView(R.id.tv_vendor_stock_detail_order_id)
    TextView mTvOrderId;

    @BindView(R.id.tv_vendor_stock_detail_order_status)
    TextView mTvOrderStatus;

    @BindView(R.id.container_vendor_stock_detail_delivery_describe)
    LinearLayout mContainerDeliveryDescribe;

    @BindView(R.id.tv_vendor_stock_detail_delivery_describe)
    TextView mTvDeliveryDescribe;

    @BindView(R.id.iv_vendor_stock_detail_delivery_describe)
    ImageView mIvDeliveryDescribe;

    @BindView(R.id.container_vendor_stock_detail_operation)
    RelativeLayout mContainerOperation;

    @BindView(R.id.tv_item_vendor_stock_memo)
    TextView mTvMemo;

    @BindView(R.id.tv_item_vendor_stock_send)
    TextView mTvSend;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_stock_detail;
    }

    @Override
    protected void onLoading() {}

    @OnClick(R.id.container_vendor_stock_detail_delivery_describe)
    public void onDeliveryDescribeClick() {
        // Passes the whole loaded detail to the dialog. setupDeliveryDescribe makes this container
        // non-clickable when the detail has no shipment.
        ExpressDetailDialogFragment fragment = ExpressDetailDialogFragment.newInstance(mVendorDetail);
        fragment.show(getChildFragmentManager(), ExpressDetailDialogFragment.class.getSimpleName());
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        StatisticsManager.sendPvStatistics(getContext(), "JDMDropShipOutputDetailViewController");
        
        // Order matters: parseArguments sets mOrderNo, which fetchDetailList then puts into its
        // request params.
        parseArguments();
        fetchDetailList();
    }

    @OnClick(R.id.tv_item_vendor_stock_memo)
    public void onMemoClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|64");

        // Dereferences mVendorDetail, so a tap before the detail has loaded, or after a failed
        // load, only shows a hint.
        if (mVendorDetail == null) {
            HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
            return;
        }
        VendorMemoDialogFragment fragment = VendorMemoDialogFragment.newInstance(mVendorDetail.getVendorMemo());
        fragment.show(getChildFragmentManager(), VendorMemoDialogFragment.class.getSimpleName());
        // The callback receives the dialog and the text typed into it, and sends that text as the
        // memo for the loaded order's id.
        fragment.setOnSubmitCallback(new VendorMemoDialogFragment.OnSubmitCallback() {
            @Override
            public void onSubmit(final DialogFragment dialogFragment, String content) {
                // doOnRequest fires when the subscriber requests data, which happens at subscribe
                // time, so the dialog closes as the request starts, whether it later succeeds or
                // fails.
                DataLayer.getInstance().getVendorManageService()
                    .shipMemo(new VendorShipMemoParams(mVendorDetail.getOrderId(), content))
                    .compose(RxJavaHelper.<String>getNetRequestTransformer(VendorStockDetailFragment.this))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            dialogFragment.dismiss();
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            HintUtils.showShortToast(getContext(), "备注成功");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures are reported through showErrorMessage with the throwable,
                            // not the fixed load-failure text.
                            throwable.printStackTrace();
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
            }
        });
    }

    @OnClick(R.id.tv_item_vendor_stock_send)
    public void onSendClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|63");

        // Shipping happens only from the dialog's confirm button; closing the dialog any other way
        // sends nothing.
        final VendorHintDialogFragment hintDialogFragment = VendorHintDialogFragment.newInstance("确认此订单出库？");
        hintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
        hintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed here as well, so it does not stay open when there is no
                // detail to ship.
                if (mVendorDetail == null) {
                    hintDialogFragment.dismiss();
                    HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
                    return;
                }
                // Ships by the order id taken from the loaded detail, not by mOrderNo.
                DataLayer.getInstance().getVendorManageService().shipOutput(new VendorShipOutputParams(mVendorDetail.getOrderId()))
                    .compose(RxJavaHelper.<String>getNetRequestTransformer(VendorStockDetailFragment.this))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            hintDialogFragment.dismiss();
                        }
                    })
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // The steps below run only after the service reports success, and in
                            // the order numbered.
                            HintUtils.showShortToast(getContext(), "出库成功");

                            // 1.隐藏下行的操作区域
                            mContainerOperation.setVisibility(View.GONE);

                            // 2.发消息，及时刷新列表
                            RxBus.getDefault().post(new VendorStockUpdateEvent());

                            // 3.关闭当前的详情Activity
                            ActivityManager.getInstance().finishActivity(VendorOrderManageDetailActivity.class);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
            }
        });
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must use the same key that the caller writes into the arguments, or mOrderNo stays
            // null.
            mOrderNo = bundle.getString("key_intent_vendor_detail_order_no");
        }
    }

    /**
     * bindBottomData runs even when vendorDetail is null, because only bindTopData checks for
     * null.
     */
    private void bindData(VendorDetail vendorDetail) {
        bindTopData(vendorDetail);
        bindBottomData(vendorDetail);
    }

    // 展示上半部分数据
    private void bindTopData(VendorDetail vendorDetail) {
        if (vendorDetail == null) {
            return;
        }

        // The label is followed by three spaces and then the order id.
        mTvOrderId.setText("订单号:   " + vendorDetail.getOrderId());

        mTvOrderStatus.setText(vendorDetail.getOrderStatus());

        List<ShipModel> shipModelList = vendorDetail.getShipModelList();

        // The list may be null or empty; setupDeliveryDescribe handles both cases.
        setupDeliveryDescribe(shipModelList);
    }

    // 展示订单配送描述
    private void setupDeliveryDescribe(List<ShipModel> shipModelList) {
        // Only element 0 is shown: a list of three shipments displays the first shipment's express
        // info. The arrow icon and clickability make the delivery dialog reachable only in this
        // branch.
        if (shipModelList != null && !shipModelList.isEmpty()) {
            mTvDeliveryDescribe.setText(shipModelList.get(0).getExpressInfo());
            mIvDeliveryDescribe.setVisibility(View.VISIBLE);
            mContainerDeliveryDescribe.setClickable(true);
        } else {
            mContainerDeliveryDescribe.setClickable(false);
            // The fallback text comes from a string resource; the icon is hidden and clicks are
            // off.
            mTvDeliveryDescribe.setText(getResources().getText(R.string.vendor_manage_detail_no_delivery));
            mIvDeliveryDescribe.setVisibility(View.GONE);
        }
    }

    private void bindBottomData(VendorDetail vendorDetail) {
        // A new controller is built on every bind, over the same mContainerDetail.
        BindingController bindingController = new BindingController(mContainerDetail);
        bindingController.bindData(vendorDetail);
    }

    private void fetchDetailList() {
        VendorDetailParams params = new VendorDetailParams(mOrderNo);

        // The transformer is tied to this fragment; both callbacks touch its views and context.
        DataLayer.getInstance().getVendorManageService()
            .fetchVendorDetail(params)
            .compose(RxJavaHelper.<VendorDetail>getNetRequestTransformer(this))
            .subscribe(new Action1<VendorDetail>() {
                @Override
                public void call(VendorDetail vendorDetail) {
                    // Stored before binding so that the click handlers see the same detail that is
                    // displayed.
                    mVendorDetail = vendorDetail;

                    bindData(vendorDetail);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On failure the views keep their layout defaults and mVendorDetail keeps its
                    // earlier value, which is null on the first load.
                    throwable.printStackTrace();
                    HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
                }
            });
    }
}
