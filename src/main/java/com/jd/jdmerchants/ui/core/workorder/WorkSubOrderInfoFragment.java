/*
 * Loads and shows one work sub-order. initInternal sets up the product list and its adapter, then
 * onLoading requests the sub-order using the id taken from the hosting WorkSubOrderInfoActivity
 * and fills the text fields and the list from the response. A null response and a failed request
 * both end in a dialog that closes the activity. The success callback uses mAdapter, so
 * initInternal must have run before a response is handled.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.WorkOrderProductInfoRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkSubOrderInfoParams;
import com.jd.jdmerchants.model.response.workorder.model.WorkSubOrderModel;

import rx.functions.Action1;

public class WorkSubOrderInfoFragment extends BaseAsyncFragment {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_account_address)
    TextView tvAccountAddress;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    /**
     * Created in initInternal and bound to rvProductList; it receives the product list from each
     * successful load.
     */
    WorkOrderProductInfoRecycleAdapter mAdapter;

    @Override
    protected void onLoading() {
        DataLayer.getInstance().getWorkOrderService().fetchWorkSubOrderInfo(new FetchWorkSubOrderInfoParams(getOrderId()))
                .compose(RxJavaHelper.<WorkSubOrderModel>getNetRequestTransformer(this)).subscribe(new Action1<WorkSubOrderModel>() {
            @Override
            public void call(WorkSubOrderModel workSubOrderModel) {
                if (workSubOrderModel != null) {
                    tvOrderId.setText(workSubOrderModel.getOrderId());
                    tvOrderTime.setText(workSubOrderModel.getOrderTime());
                    tvAccountName.setText(workSubOrderModel.getName());
                    tvAccountPhone.setText(workSubOrderModel.getCellPhone());
                    tvAccountAddress.setText(workSubOrderModel.getAddress());
                    // 产品信息
                    if (CollectionUtil.isEmpty(workSubOrderModel.getProductList())) {
                        rvProductList.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(workSubOrderModel.getProductList());
                    }

                } else {
                    showInfoDialogAndCloseActivity("异常", "获取订单信息为空，请稍后再试！");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showInfoDialogAndCloseActivity("异常", "获取订单信息异常，请稍后再试！");
            }
        });

    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        // 产品信息列表
        rvProductList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkOrderProductInfoRecycleAdapter(R.layout.item_workorder_productinfo);
        mAdapter.bindToRecyclerView(rvProductList);
    }

    private String getOrderId() {
        // Casts the host activity, so this fragment only works inside WorkSubOrderInfoActivity,
        // which shows it only after it has found a non-empty id.
        return ((WorkSubOrderInfoActivity) getActivity()).getOrderId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_suborder;
    }

}
