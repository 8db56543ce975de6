/*
 * Binds after-sale orders in process into the supplied layout. Each row shows ids, product name,
 * apply and review times, review type and invoice state, with both times passed through
 * FormatUtil.shortFilter. Two badges are set on every bind: the gift badge when skuType is "1" and
 * the urgent badge when urgent equals 1.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.utils.FormatUtil;

import java.io.Serializable;

/**
 * 工单中心-处理中订单
 */

public class SolvingProcessHomeRecycleAdapter extends BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> implements Serializable{
    public SolvingProcessHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleServiceOrderModel item) {

        helper.setText(R.id.tv_process_home_service_id, item.getServiceId());
        helper.setText(R.id.tv_process_home_order_id, item.getOrderId());
        helper.setText(R.id.tv_process_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_process_home_time, FormatUtil.shortFilter(item.getTime()));
        helper.setText(R.id.tv_process_home_review_time, FormatUtil.shortFilter(item.getReviewTime()));
        helper.setText(R.id.tv_process_home_review_type, item.getReviewType());
        helper.setText(R.id.tv_process_home_invoice_state, item.getInvoiceState());
        // Putting the literal first means a null skuType doesn't throw and simply hides the gift
        // badge. setGone with true shows the view, and with false collapses it to GONE.
        if ("1".equals(item.getSkuType())) {
            helper.setGone(R.id.btn_gift,true);
        } else {
            helper.setGone(R.id.btn_gift,false);
        }
        // Every branch sets the badge explicitly, so a recycled row never keeps the urgent state
        // of the item it showed before.
        if(1 == item.getUrgent()) {
            helper.setGone(R.id.btn_urgent,true);
        } else {
            helper.setGone(R.id.btn_urgent,false);
        }

    }
}
