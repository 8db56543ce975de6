/*
 * Binds work orders into the supplied layout, showing order number, reply time, content, order id
 * and type name as returned.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;

/**
 * 工单列表Adapter
 */

public class WorkOrderRecycleAdapter extends BaseQuickAdapter<WorkOrderModel, BaseViewHolder> {

    public WorkOrderRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderModel item) {
        helper.setText(R.id.tv_order_no_work, item.getOrderNo());
        helper.setText(R.id.tv_reply_time_work, item.getReplyTime());
        helper.setText(R.id.tv_content_work, item.getContent());
        helper.setText(R.id.tv_order_id, item.getOrderId());
        helper.setText(R.id.tv_wo_status, item.getTypeName());
        // The status view holds the type name and gets a fixed orange read through the attached
        // RecyclerView's resources. Every row gets the same color whatever its type, and binding
        // needs the adapter attached to a RecyclerView.
        helper.setTextColor(R.id.tv_wo_status, getRecyclerView().getResources().getColor(R.color.font_orange));
    }
}
