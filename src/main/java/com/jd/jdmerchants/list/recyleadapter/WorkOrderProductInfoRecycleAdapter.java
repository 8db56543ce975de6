/*
 * Lists the products of a work sub-order, writing each product's id and name into the supplied
 * layout. The text views use order-named ids (tv_order_id, tv_order_name), but they receive
 * product data here.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.workorder.model.WorkSubOrderModel;

/**
 * 子订单中商品展示列表Adapter
 */

public class WorkOrderProductInfoRecycleAdapter extends BaseQuickAdapter<WorkSubOrderModel.ProductInfo, BaseViewHolder> {

    public WorkOrderProductInfoRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSubOrderModel.ProductInfo item) {
        helper.setText(R.id.tv_order_id, item.getProductId());
        helper.setText(R.id.tv_order_name, item.getProductName());
    }
}
