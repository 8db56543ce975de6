/*
 * Lists the product lines of one return order, binding SKU id, name, actual quantity and return
 * amount into the supplied layout. Only the product-name area is made clickable.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;

/**
 * 商品退货单中的商品展示列表Adapter
 */

public class ReturnOrderProductRecycleAdapter extends BaseQuickAdapter<ReturnOrderDetailModel.ProductInfo, BaseViewHolder> {

    public ReturnOrderProductRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderDetailModel.ProductInfo item) {
        helper.setText(R.id.tv_sku_id, item.getSkuId());
        helper.setText(R.id.tv_sku_name, item.getSkuName());
        helper.setText(R.id.tv_act_num, item.getActualQuality());
        helper.setText(R.id.tv_return_amount, item.getReturnAmount());
        // Taps on the product-name area go to whatever item-child click listener is set on this
        // adapter; convert registers the view and nothing more.
        helper.addOnClickListener(R.id.ll_product_name);
    }
}
