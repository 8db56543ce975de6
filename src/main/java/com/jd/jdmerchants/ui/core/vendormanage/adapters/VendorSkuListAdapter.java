/*
 * Binds the rows of the full SKU list screen, the one opened from the goods footer, with name, SKU
 * id and quantity and no click handling.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;
import com.jd.jdmerchants.utils.FormatUtil;

import java.util.List;

/**
 * 供应商SKU列表
 */
public class VendorSkuListAdapter extends BaseQuickAdapter<VendorSkuModel, BaseViewHolder> {

	private static final String TAG = "VendorSkuListAdapter";

	public VendorSkuListAdapter(int layoutResId, @Nullable List<VendorSkuModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, VendorSkuModel item) {
		String skuName_s = item.getSkuName();
		String skuId_s = "SKU：" + FormatUtil.noNullOfString(item.getSkuId());
		String skuCount_s = "数量：" + item.getSkuCount();
		// A null name becomes empty text, and the id passes through FormatUtil.noNullOfString
		// behind the "SKU：" prefix.
		helper.setText(R.id.tv_item_vendor_manage_sku_name, skuName_s == null ? "" : skuName_s);
		helper.setText(R.id.tv_item_vendor_manage_upc, skuId_s);
		helper.setText(R.id.tv_item_vendor_manage_sku_count, skuCount_s);
	}
}
