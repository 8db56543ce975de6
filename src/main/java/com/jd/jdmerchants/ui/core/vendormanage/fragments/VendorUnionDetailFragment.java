/*
 * Shows the detail of one drop-ship order, whose number comes from the fragment arguments.
 * initInternal logs a page view, reads the order number and requests the detail. bindData fills
 * the header text views and the delivery-description row, then passes the detail container to
 * BindingController for the rest. The last detail received is kept so that a tap on the delivery
 * row can open ExpressDetailDialogFragment with it.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.response.vendormanage.model.ShipModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.ui.core.vendormanage.controller.BindingController;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.ExpressDetailDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.List;

import rx.functions.Action1;

public class VendorUnionDetailFragment extends BaseAsyncFragment {

    private static final String TAG = "VendorDetail";

    @BindView(R.id.container_vendor_union_detail)
    LinearLayout mContainerDetail;
    //top
    @BindView(R.id.tv_vendor_union_detail_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_vendor_union_detail_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_vendor_union_detail_delivery_company)
    TextView mTvDeliveryCompany;
    @BindView(R.id.tv_vendor_union_detail_delivery_code)
    TextView mTvDeliveryCode;
    @BindView(R.id.tv_vendor_union_detail_delivery_mobile)
    TextView mTvDeliveryMobile;
    @BindView(R.id.container_vendor_union_detail_delivery_describe)
    LinearLayout mContainerDeliveryDescribe;
    @BindView(R.id.tv_vendor_union_detail_delivery_describe)
    TextView mTvDeliveryDescribe;
    @BindView(R.id.iv_vendor_union_detail_delivery_describe)
    ImageView mIvDeliveryDescribe;

    private String mOrderNo;
    /**
     * Set only by bindTopData when a non-null detail arrives; the delivery-row click passes it to
     * the dialog.
     */
    private VendorDetail mVendorDetail;

    /**
     * setupDeliveryDescribe makes this row clickable only when there is at least one shipping
     * record, so in practice the dialog opens after a detail has been bound.
     */
    @OnClick(R.id.container_vendor_union_detail_delivery_describe)
    public void onDeliveryDescribeClick() {
        ExpressDetailDialogFragment.newInstance(mVendorDetail).show(getChildFragmentManager(), ExpressDetailDialogFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_union_detail;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        StatisticsManager.sendPvStatistics(getContext(), "JDMDropShipAllDetailViewController");
        // The order number has to be parsed before fetchDetailList, because the request is built
        // from mOrderNo.
        parseArguments();
        fetchDetailList();
    }

    @Override
    protected void onLoading() {

    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        // Without arguments mOrderNo stays null, and the request is still built with that value.
        if (arguments != null) {
            mOrderNo = arguments.getString("key_intent_vendor_detail_order_no");
        }
    }

    private void fetchDetailList() {
        VendorDetailParams params = new VendorDetailParams(mOrderNo);
        DataLayer.getInstance().getVendorManageService().fetchVendorDetail(params)
                .compose(RxJavaHelper.<VendorDetail>getNetRequestTransformer(this))
                .subscribe(new Action1<VendorDetail>() {
                    @Override
                    public void call(VendorDetail vendorDetail) {
                        bindData(vendorDetail);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only a generic toast is shown, and the views keep their
                        // layout defaults.
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
                    }
                });
    }

    private void bindData(VendorDetail vendorDetail) {
        bindTopData(vendorDetail);
        // bindBottomData runs even when vendorDetail is null, because the null check is inside
        // bindTopData only.
        bindBottomData(vendorDetail);
    }

    private void bindTopData(VendorDetail vendorDetail) {
        if (vendorDetail == null) {
            return;
        }
        mVendorDetail = vendorDetail;

        // The order id is shown after a fixed label; the other fields are set as the server
        // returns them.
        mTvOrderId.setText("订单号:   " + vendorDetail.getOrderId());
        mTvOrderStatus.setText(vendorDetail.getOrderStatus());
        mTvDeliveryCompany.setText(vendorDetail.getDeliveryCompany());
        mTvDeliveryCode.setText(vendorDetail.getDeliveryCode());
        mTvDeliveryMobile.setText(vendorDetail.getDeliveryMobile());

        setupDeliveryDescribe(vendorDetail.getShipModelList());
    }

    private void bindBottomData(VendorDetail vendorDetail) {
        // A new BindingController is created on every bind and fills the rows inside
        // mContainerDetail.
        new BindingController(mContainerDetail).bindData(vendorDetail);
    }

    private void setupDeliveryDescribe(List<ShipModel> deliveryDescribes) {
        // Only the first ShipModel's express info is shown in the row; the full list is reached
        // through the dialog.
        if (deliveryDescribes != null && !deliveryDescribes.isEmpty()) {
            mContainerDeliveryDescribe.setClickable(true);
            mTvDeliveryDescribe.setText(deliveryDescribes.get(0).getExpressInfo());
            mIvDeliveryDescribe.setVisibility(View.VISIBLE);
        } else {
            // With no shipping records, a fixed no-delivery text is shown, the arrow icon is
            // hidden and taps are disabled.
            mTvDeliveryDescribe.setText(getResources().getText(R.string.vendor_manage_detail_no_delivery));
            mIvDeliveryDescribe.setVisibility(View.GONE);
            mContainerDeliveryDescribe.setClickable(false);
        }
    }

}
