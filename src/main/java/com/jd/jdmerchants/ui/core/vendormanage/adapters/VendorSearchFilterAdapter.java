/*
 * Lists the search filter options, each with its name and a check icon visible only while that
 * option is selected. Selection state lives in the models, so the host must update them and
 * refresh after a tap on a row container.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.core.vendormanage.model.VendorSearchTypeModel;

import java.util.List;

/**
 * 供应商搜索过滤条件Adapter
 */
public class VendorSearchFilterAdapter extends BaseQuickAdapter<VendorSearchTypeModel, BaseViewHolder> {

	public VendorSearchFilterAdapter(int layoutResId, @Nullable List<VendorSearchTypeModel> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, VendorSearchTypeModel item) {
		// The name is set as returned by the model, with no null handling here.
		String indicator = item.getName();
		helper.setText(R.id.tv_item_search_order_indicator, indicator);
		helper.setVisible(R.id.img_item_search_order_icon, item.isSelected());
		helper.addOnClickListener(R.id.item_container_filter_search);
	}
}
