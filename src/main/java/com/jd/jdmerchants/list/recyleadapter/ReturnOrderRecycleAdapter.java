/*
 * Binds return orders into the supplied layout, showing number, status, organization, amount and
 * creation date as returned. The status text is always drawn in one fixed orange.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderModel;

/**
 * 商品退货单列表Adapter
 */

public class ReturnOrderRecycleAdapter extends BaseQuickAdapter<ReturnOrderModel, BaseViewHolder> {

    public ReturnOrderRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnOrderModel item) {
        helper.setText(R.id.tv_order_no, item.getReturnNo());
        helper.setText(R.id.tv_status, item.getStatus());
        // The color comes from the attached RecyclerView's resources, so binding needs the adapter
        // attached to a RecyclerView. The orange applies whatever the status value is.
        helper.setTextColor(R.id.tv_status, getRecyclerView().getResources().getColor(R.color.font_orange));
        helper.setText(R.id.tv_organize, item.getOrganization());
        helper.setText(R.id.tv_amount, item.getAmount());
        helper.setText(R.id.tv_time, item.getMakeDate());
    }
}
