/*
 * Binds the SKU rows of the order-detail screen: name, SKU id and quantity, with no click
 * handling. A null name becomes empty text, and the id passes through FormatUtil.noNullOfString
 * behind the "SKU：" prefix.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;
import com.jd.jdmerchants.utils.FormatUtil;

/**
 * 订单详情 商品Adapter
 *
 */

public class VendorManageDetailGoodsAdapter extends BaseQuickAdapter<VendorSkuModel, BaseViewHolder> {

	private static final String TAG = "VendorUnionItemGoods";

	public VendorManageDetailGoodsAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(final BaseViewHolder helper, VendorSkuModel item) {
		String skuName_s = item.getSkuName();
		String skuId_s = "SKU：" + FormatUtil.noNullOfString(item.getSkuId());
		String skuCount_s = "数量：" + item.getSkuCount();
		helper.setText(R.id.tv_item_vendor_manage_sku_name, skuName_s == null ? "" : skuName_s);
		helper.setText(R.id.tv_item_vendor_manage_upc, skuId_s);
		helper.setText(R.id.tv_item_vendor_manage_sku_count, skuCount_s);
	}
}
