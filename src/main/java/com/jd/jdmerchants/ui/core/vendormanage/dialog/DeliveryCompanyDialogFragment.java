/*
 * Shows a dialog listing the delivery companies of a VendorModel and reports the one the user
 * picks. newInstance puts the model into the fragment arguments. onCreate reads it back into
 * mVendorModel, and onActivityCreated builds the list from it. A tap on a child view inside a row
 * looks up that row's VendorExpressModel and passes it, with the dialog itself, to the listener
 * set through setOnSelectedClickListener. The dialog does not close itself on a pick; the listener
 * gets the dialog so it can close it.
 */
package com.jd.jdmerchants.ui.core.vendormanage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorExpressModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.dialog.BaseDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorDeliveryCompanyAdapter;

import java.util.List;

/**
 * 配送公司的对话框
 */
public class DeliveryCompanyDialogFragment extends BaseDialogFragment {

    private static final String TAG = "DeliveryCompanyDialog";

    /**
     * Filled by the matching _ViewBinding class and read in initRecyclerView.
     */
    @BindView(R.id.recycler_dialog_vendor_delivery_company)
    RecyclerView mRecyclerView;

    /**
     * Set only from the arguments in onCreate. It stays null if the fragment was made without
     * newInstance, and initRecyclerView then fails.
     */
    private VendorModel mVendorModel;
    /**
     * Optional. If it is null, taps on a row are ignored.
     */
    private OnSelectedClickListener mOnSelectedClickListener;

    public DeliveryCompanyDialogFragment() {
    }

    /**
     * Use this factory rather than the bare constructor, so the model sits in the arguments and is
     * there again when the fragment is recreated.
     */
    public static DeliveryCompanyDialogFragment newInstance(VendorModel vendorModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_argument_vendor_model_dialog_company", vendorModel);

        DeliveryCompanyDialogFragment fragment = new DeliveryCompanyDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVendorModel = (VendorModel) arguments.getSerializable("key_argument_vendor_model_dialog_company");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments before onActivityCreated, which needs mVendorModel.
        parseArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Lets a touch outside the dialog close it.
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initRecyclerView() {
        // 设置Linear布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // 设置adapter
        List<VendorExpressModel> vendorExpressModelList = mVendorModel.getVendorExpressModelList();
        // The adapter gets the model's express list directly, so the rows follow that list's
        // order.
        VendorDeliveryCompanyAdapter companyAdapter = new VendorDeliveryCompanyAdapter(R.layout.item_vendor_delivery_company, vendorExpressModelList);
        companyAdapter.bindToRecyclerView(mRecyclerView);

        // 配送公司的点击事件
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the chosen entry is read at
                // tap time.
                VendorExpressModel expressModel = (VendorExpressModel) adapter.getData().get(position);

                if (mOnSelectedClickListener != null) {
                    mOnSelectedClickListener.onSelected(DeliveryCompanyDialogFragment.this, expressModel);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        // The layout resource for the dialog body; it must hold the RecyclerView id bound above.
        return R.layout.dialog_vendor_delivery_company;
    }

    public void setOnSelectedClickListener(OnSelectedClickListener onSelectedClickListener) {
        mOnSelectedClickListener = onSelectedClickListener;
    }

    /**
     * 点中配送公司的点击事件
     */
    public interface OnSelectedClickListener {
        void onSelected(DeliveryCompanyDialogFragment dialog, VendorExpressModel expressModel);
    }
}
