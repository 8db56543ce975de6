/*
 * Binds each purchase-order commodity to the row layout chosen by the caller, filling in SKU ID,
 * name, quantity and a separator-formatted price. It also registers the SKU container so taps on
 * it reach the adapter's child-click listener.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;
import com.jd.jdmerchants.utils.FormatUtil;

public class PurchaseOrderDetailQuickAdapter extends BaseQuickAdapter<POCommodityModel, BaseViewHolder> {
    public PurchaseOrderDetailQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, POCommodityModel item) {
        helper.setText(R.id.tv_skuid, item.getSkuId());
        helper.setText(R.id.tv_skuname, item.getSkuName());
        helper.setText(R.id.tv_purchase_num, item.getPurchaseNum());
        helper.setText(R.id.tv_purchase_price, "¥" + FormatUtil.formatNumValueWithSeparator(item.getPurchasePrice()));
        // Registered on every bind so the host can tell which row's SKU area was tapped.
        helper.addOnClickListener(R.id.container_item_pocommodiy_sku);
    }
}
