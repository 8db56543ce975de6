/*
 * Binds each qualification summary row by writing the item's SKU id, SKU name, status name and
 * update date into four text views of the layout given to the constructor.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;

public class CommodityQualificationHomeRecycleAdapter extends BaseQuickAdapter<CommodityQualificationModel,
        BaseViewHolder> {
    public CommodityQualificationHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityQualificationModel item) {
        helper.setText(R.id.tv_cq_home_sku_id, item.getSkuId());
        helper.setText(R.id.tv_cq_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_cq_home_status_name, item.getStatusname());
        helper.setText(R.id.tv_cq_home_update_time, item.getUpdatedate());
    }
}
