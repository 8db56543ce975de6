/*
 * Renders purchase-order summaries in a list: a styled type badge for type-0 orders, plus the
 * order's ID, price, time and city.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;

public class PurchaseOrderRecycleAdapter extends BaseQuickAdapter<PurchaseOrderModel, BaseViewHolder> {

    public PurchaseOrderRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderModel item) {
        // Type 0 shows an orange-bordered badge and type 1 hides it; any other value leaves the
        // badge as a reused view last set it.
        if (item.getPoType() == 0) {
            helper.setVisible(R.id.tv_po_type, true);
            helper.setText(R.id.tv_po_type, "可回");
            // The colour is looked up through the attached RecyclerView's resources, so binding
            // needs the adapter attached to one.
            helper.setTextColor(R.id.tv_po_type, getRecyclerView().getResources().getColor(R.color.purchase_replied));
            helper.setBackgroundRes(R.id.tv_po_type, R.drawable.tv_orange_po_border);
        } else if (item.getPoType() == 1) {
            helper.setVisible(R.id.tv_po_type, false);
        }

        helper.setText(R.id.tv_po_id, item.getPoId());
        helper.setText(R.id.tv_po_price, "¥" + item.getPoPrice());
        helper.setText(R.id.tv_po_time, item.getOrderTime());
        helper.setText(R.id.tv_po_city, item.getOderCity());
    }
}
