/*
 * Fills each after-sale service order row: convert copies six text fields into views and toggles
 * the gift and urgent badges. The row layout comes from the constructor's resource id and must
 * contain every view id used here.
 */
package com.jd.jdmerchants.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;

import java.io.Serializable;

public class PlanToCheckOrderRecycleAdapter extends BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> implements Serializable {

    public PlanToCheckOrderRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleServiceOrderModel item) {
        helper.setText(R.id.tv_service_review_type, item.getReviewType());
        helper.setText(R.id.tv_service_id_aftersale, item.getServiceId());
        helper.setText(R.id.tv_order_id_aftersale, item.getOrderId());
        helper.setText(R.id.tv_product_name_aftersale, item.getSkuName());
        helper.setText(R.id.tv_total_num_service_order, item.getServiceTotal());
        helper.setText(R.id.tv_time_aftersale, item.getTime());

        // Only a sku type of exactly "1" shows the gift badge; otherwise setGone hides it without
        // keeping its space.
        if (item.getSkuType().equals("1") ) {//赠品单
            helper.setGone(R.id.btn_gift,true);
        } else  {
            helper.setGone(R.id.btn_gift,false);
        }

        // Urgent is compared as an int, so only 1 shows the badge and any other value hides it.
        if (item.getUrgent() == 1) {//1加急,0正常
            helper.setGone(R.id.btn_urgent,true);
        } else {
            helper.setGone(R.id.btn_urgent,false);
        }
    }
}
