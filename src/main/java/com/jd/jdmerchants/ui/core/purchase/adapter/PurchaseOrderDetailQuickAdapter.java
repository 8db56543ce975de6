/*
 * Binds each purchase-order commodity row to its SKU id, name, quantity and a ¥-prefixed price,
 * and registers the row container for child clicks so the host's item-child-click listener
 * receives taps.
 */
package com.jd.jdmerchants.ui.core.purchase.adapter;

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
        // The price goes through FormatUtil's separator formatting before the ¥ prefix is added,
        // unlike the order list adapter, which shows its price as-is.
        helper.setText(R.id.tv_purchase_price, "¥" + FormatUtil.formatNumValueWithSeparator(item.getPurchasePrice()));

        // item click
        helper.addOnClickListener(R.id.container_item_pocommodiy_sku);
    }
}
