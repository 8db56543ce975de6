/*
 * Binds purchase-price confirmation entries into the supplied layout by copying SKU id, SKU name,
 * organization and application date unchanged into four text views. Unlike the after-sale lists,
 * the date goes to its view without passing through a formatter.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;

/**
 * 成本价格确认
 */

public class PurchasePriceConfirmHomeRecycleAdapter extends BaseQuickAdapter<PurchasePriceConfrimModel, BaseViewHolder> {

    public PurchasePriceConfirmHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasePriceConfrimModel item) {
        helper.setText(R.id.tv_ppc_home_sku_id, item.getSkuId());
        helper.setText(R.id.tv_ppc_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_ppc_home_org, item.getOrg());
        helper.setText(R.id.tv_ppc_home_apply_time, item.getApplyDate());
    }
}
