/*
 * Shows the detail of one return order. It takes the return number from the list item held by the
 * host ModuleItemDetailActivity, fetches the full detail, fills the text views and hands the SKU
 * list to the product adapter. Tapping a clickable child view in a product row opens
 * ReturnOrderProductDetailActivity with that product. initInternal must run before onLoading,
 * because bindDetailInfo writes into mAdapter.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.ReturnOrderProductRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.returnorder.RequestReturnOrderDetailParams;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import java.io.Serializable;

import rx.functions.Action1;

public class ReturnOrderDetailFragment extends BaseAsyncFragment {
    /**
     * Holds the latest non-null detail response; it stays null until the first successful load.
     */
    ReturnOrderDetailModel detailModel;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.tv_organization)
    TextView tvOrganization;

    @BindView(R.id.tv_make_date)
    TextView tvMakeDate;

    @BindView(R.id.tv_return_type_num)
    TextView tvReturnTypeNum;

    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;

    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;

    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.lv_module_item_list)
    RecyclerView rvProductList;

    //退货单商品适配器
    ReturnOrderProductRecycleAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_returnorder_detail;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        //初始化列表和适配器
        rvProductList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReturnOrderProductRecycleAdapter(R.layout.item_return_order_product_list);
        //设置适配器
        mAdapter.bindToRecyclerView(rvProductList);
        //设置点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTENT_KEY_PRODUCT_ID", (Serializable) mAdapter.getData().get(position));
                ActivityManager.getInstance().startActivity(getContext(),ReturnOrderProductDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void onLoading() {
        //获取退货单详情
        DataLayer.getInstance().getReturnOrderService()
            .fetchReturnOrderDetailInfo(new RequestReturnOrderDetailParams( getModel().getReturnNo()))
            .compose(RxJavaHelper.<ReturnOrderDetailModel>getNetRequestTransformer(this))
            .subscribe(new Action1<ReturnOrderDetailModel>() {
                @Override
                public void call(ReturnOrderDetailModel returnOrderDetailModel) {
                    // A null response is ignored, which leaves the views empty without showing an
                    // error.
                    if (returnOrderDetailModel != null){
                        detailModel = returnOrderDetailModel;
                        //设置页面信息
                        bindDetailInfo();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Any request failure shows the dialog and closes the whole detail activity.
                    showInfoDialogAndCloseActivity("失败","获取详情失败，请稍后再试！");
                }
            });
    }

    //设置页面所有显示内容
    private void bindDetailInfo() {
        tvOrderId.setText(detailModel.getOrderNo());
        tvOrganization.setText(detailModel.getOrgnization());
        tvMakeDate.setText(detailModel.getMakeDate());
        tvReturnTypeNum.setText(detailModel.getReturnTypeNum());
        tvReturnNum.setText(detailModel.getReturnNum());
        tvReturnAmount.setText(detailModel.getReturnAmount());
        tvDeliveryDate.setText(detailModel.getDeliveryDate());
        tvRemark.setText(detailModel.getMemo());
        tvAccount.setText(detailModel.getName());
        tvPhone.setText(detailModel.getPhone());
        tvAddress.setText(detailModel.getAddress());
        //构造商品列表数据
        mAdapter.setNewData(detailModel.getSkuList());
    }

    private ReturnOrderModel getModel() {
        // The cast fails if the host's item is not a ReturnOrderModel.
        return (ReturnOrderModel) getParentActivity(ModuleItemDetailActivity.class).getItemModel();
    }
}
