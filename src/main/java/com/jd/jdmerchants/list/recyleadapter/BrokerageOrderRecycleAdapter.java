/*
 * Copies a commission order's id, type, sub-order id and type, amount, status and description into
 * the seven text fields of its row.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderModel;

/**
 *@Description:佣金订单Adapter
 */

public class BrokerageOrderRecycleAdapter extends BaseQuickAdapter<BrokerageOrderModel, BaseViewHolder> {

    public BrokerageOrderRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerageOrderModel item) {
        // Every field is set on each bind, so a recycled row keeps none of its previous values.
        helper.setText(R.id.tv_order_id_brokerage, item.getOrderId());
        helper.setText(R.id.tv_brokerage_type_brokerage, item.getType());
        helper.setText(R.id.tv_brokerage_subid_brokerage, item.getSubOrderId());
        helper.setText(R.id.tv_brokerage_subtype_brokerage, item.getSubOrderType());
        helper.setText(R.id.tv_real_amount_brokerage, item.getAmount());
        helper.setText(R.id.tv_order_status_brokerage, item.getStatus());
        helper.setText(R.id.tv_brokerage_desc_brokerage, item.getDesc());
    }
}
