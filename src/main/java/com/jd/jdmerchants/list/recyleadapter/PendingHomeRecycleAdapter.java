/*
 * Binds after-sale service orders awaiting signature into the layout passed at construction. Each
 * row shows the service and order ids, product name, result, executor, and the apply and execute
 * times. Both times pass through FormatUtil.shortFilter before display, and the other fields are
 * shown as returned.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.utils.FormatUtil;

import java.io.Serializable;

/**
 * 工单中心-发货待签收
 */

public class PendingHomeRecycleAdapter extends BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> implements Serializable{
    public PendingHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleServiceOrderModel item) {
        // The result value fills two views: this review-type label and tv_pending_home_result
        // further down.
        helper.setText(R.id.tv_service_review_type, item.getResult());

        helper.setText(R.id.tv_pending_home_service_id, item.getServiceId());
        helper.setText(R.id.tv_pending_home_order_id, item.getOrderId());
        helper.setText(R.id.tv_pending_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_pending_home_result, item.getResult());
        helper.setText(R.id.tv_pending_home_executor, item.getExecutor());
        helper.setText(R.id.tv_pending_home_apply_time, FormatUtil.shortFilter(item.getTime()));
        helper.setText(R.id.tv_pending_home_execute_time, FormatUtil.shortFilter(item.getExecuteTime()));

    }
}
