/*
 * Displays the fields of one return-order product, taken from the host
 * ReturnOrderProductDetailActivity. It makes no network call: onLoading only copies the product's
 * values into the bound text views.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;

public class ReturnOrderProductInfoFragment extends BaseAsyncFragment {
    //商品编号
    @BindView(R.id.tv_sku_id)
    TextView tvSkuId;
    //商品名称
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    //申请数量
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    //实际数量
    @BindView(R.id.tv_act_num)
    TextView tvActNum;
    //采购单号
    @BindView(R.id.tv_purchase_order)
    TextView tvPurchaseOrder;
    //退货价
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    //退货金额
    @BindView(R.id.tv_return_amount)
    TextView tvReturnAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_order_product;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onLoading() {
        //设置对应的显示信息
        tvSkuId.setText(getProduct().getSkuId());
        tvSkuName.setText(getProduct().getSkuName());
        tvApplyNum.setText(getProduct().getApplyQuality());
        tvActNum.setText(getProduct().getActualQuality());
        tvPurchaseOrder.setText(getProduct().getPurchaseNo());
        tvReturnPrice.setText(getProduct().getReturnPrice());
        tvReturnAmount.setText(getProduct().getReturnAmount());

    }

    private ReturnOrderDetailModel.ProductInfo getProduct() {
        // Requires the host to be a ReturnOrderProductDetailActivity.
        return getParentActivity(ReturnOrderProductDetailActivity.class).getProduct();
    }
}
