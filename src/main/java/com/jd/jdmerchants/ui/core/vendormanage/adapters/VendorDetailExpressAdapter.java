/*
 * Renders a logistics timeline of ShipModel entries, each with its info text and date. The row at
 * position 0 hides the top connector line and uses the ic_location_01 marker. Every later row
 * shows the line and uses ic_location_00.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.ShipModel;

/**
 * 物流动态Adapter
 */
public class VendorDetailExpressAdapter extends BaseQuickAdapter<ShipModel, BaseViewHolder> {

	private static final String TAG = "VendorDetailExpressAdapter";

	public VendorDetailExpressAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(final BaseViewHolder helper, ShipModel item) {
		String date = item.getDate();
		String info = item.getExpressInfo();
		helper.setText(R.id.tv_item_vendor_detail_express_info, info);
		helper.setText(R.id.tv_item_vendor_detail_express_date, date);
		// The position is read from the holder at bind time. With a single item, the count check
		// gives the same result as position 0 would.
		int pos = helper.getAdapterPosition();
		int count = getItemCount();
		if (count == 1) {//只有一条
			helper.setVisible(R.id.iv_item_vendor_delivery_line_top, false);
			helper.setImageResource(R.id.iv_item_vendor_delivery_location, R.drawable.ic_location_01);
		} else {//有多条
			if (pos == 0) {
				helper.setVisible(R.id.iv_item_vendor_delivery_line_top, false);
				helper.setImageResource(R.id.iv_item_vendor_delivery_location, R.drawable.ic_location_01);
			} else {
				helper.setVisible(R.id.iv_item_vendor_delivery_line_top, true);
				helper.setImageResource(R.id.iv_item_vendor_delivery_location, R.drawable.ic_location_00);
			}

		}
	}

}
