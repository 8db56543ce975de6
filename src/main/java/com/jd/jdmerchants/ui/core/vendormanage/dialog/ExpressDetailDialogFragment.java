/*
 * Shows a dialog with the delivery details of a VendorDetail. It shows the delivery code, company
 * and mobile as text and the shipment list in a RecyclerView. newInstance stores the detail in the
 * arguments. onActivityCreated then reads it, sets up the adapter and fills the views, in that
 * order.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorDetailExpressAdapter;

/**
 * 配送详情的对话框
 */
public class ExpressDetailDialogFragment extends BaseDialogFragment {

    private static final String TAG = "DeliveryDetailDialog";

    @BindView(R.id.tv_dialog_vendor_detail_delivery_code)
    TextView mTvDeliveryCode;
    @BindView(R.id.tv_dialog_vendor_detail_delivery_company)
    TextView mTvDeliveryCompany;
    @BindView(R.id.tv_dialog_vendor_detail_delivery_mobile)
    TextView mTvDeliveryMobile;
    @BindView(R.id.recycler_dialog_vendor_detail)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onActivityCreated. It must be non-null for bindData to work.
     */
    private VendorDetail mVendorDetail;
    /**
     * Made in initRecyclerView and filled in bindData, so it has to exist before bindData runs.
     */
    private VendorDetailExpressAdapter mExpressAdapter;

    public ExpressDetailDialogFragment() {
    }

    /**
     * Keeps the detail in the arguments so it can be read back when the fragment is created again.
     */
    public static ExpressDetailDialogFragment newInstance(VendorDetail vendorDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_argument_vendor_union_detail_vo", vendorDetail);

        ExpressDetailDialogFragment fragment = new ExpressDetailDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVendorDetail = (VendorDetail) arguments.getSerializable("key_argument_vendor_union_detail_vo");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: bindData needs both mVendorDetail and mExpressAdapter, which the two
        // earlier calls set.
        parseArguments();
        initRecyclerView();
        bindData(mVendorDetail);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // A touch outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initRecyclerView() {
        // 设置Linear布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // 设置adapter
        mExpressAdapter = new VendorDetailExpressAdapter(R.layout.item_vendor_detail_express);
        mExpressAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void bindData(VendorDetail vendorDetail) {
        mTvDeliveryCode.setText(vendorDetail.getDeliveryCode());
        mTvDeliveryCompany.setText(vendorDetail.getDeliveryCompany());
        mTvDeliveryMobile.setText(vendorDetail.getDeliveryMobile());

        // setNewData replaces whatever rows the adapter had with the detail's shipment list.
        mExpressAdapter.setNewData(vendorDetail.getShipModelList());
    }

    @Override
    protected int getContentLayoutId() {
        // The layout resource for the dialog body; it must contain all four bound view ids.
        return R.layout.dialog_vendor_delivery_detail;
    }
}
