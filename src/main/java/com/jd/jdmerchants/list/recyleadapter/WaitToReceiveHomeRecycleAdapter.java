/*
 * Binds after-sale orders waiting for customer signature into the supplied layout. Each row shows
 * ids, product name, review type, and apply and review times formatted by FormatUtil.shortFilter.
 * The gift badge is shown only when skuType equals the string "1", and collapsed otherwise.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.utils.FormatUtil;

import java.io.Serializable;

/**
 * 工单中心-待客户签收
 */

public class WaitToReceiveHomeRecycleAdapter extends BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> implements Serializable{

    public WaitToReceiveHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleServiceOrderModel item) {

        helper.setText(R.id.tv_receive_home_service_id, item.getServiceId());
        helper.setText(R.id.tv_receive_home_order_id, item.getOrderId());
        helper.setText(R.id.tv_receive_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_receive_home_time, FormatUtil.shortFilter(item.getTime()));
        helper.setText(R.id.tv_receive_home_review_time, FormatUtil.shortFilter(item.getReviewTime()));
        helper.setText(R.id.tv_receive_home_review_type, item.getReviewType());
        // Putting the literal first lets a null skuType hide the badge instead of throwing.
        // Setting both branches keeps a recycled row from showing a stale badge.
        if ("1".equals(item.getSkuType())) {
            helper.setGone(R.id.btn_gift,true);
        } else {
            helper.setGone(R.id.btn_gift,false);
        }

    }
}
