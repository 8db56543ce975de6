/*
 * Shows the express companies to choose from, each row with an icon loaded from its URL through
 * ImageLoader and the company name. A tap on the company container is reported as a child click,
 * so the host looks up the chosen VendorExpressModel by its position.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorExpressModel;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.List;

/**
 * 供应商快递公司选择Adapter
 *
 */
public class VendorDeliveryCompanyAdapter extends BaseQuickAdapter<VendorExpressModel, BaseViewHolder> {

	public VendorDeliveryCompanyAdapter(int layoutResId, @Nullable List<VendorExpressModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, VendorExpressModel item) {
		String iconUrl = item.getExpressIconUrl();
		String name = item.getExpressName();
		ImageView imageView = helper.getView(R.id.iv_item_vendor_delivery_company_icon);
		ImageLoader.display(mContext, iconUrl, imageView);
		helper.setText(R.id.tv_item_vendor_delivery_company_name, name);
		// The listener is registered on the whole company container, so a tap on either the icon
		// or the name selects the row.
		helper.addOnClickListener(R.id.container_item_vendor_delivery_company);
	}
}
