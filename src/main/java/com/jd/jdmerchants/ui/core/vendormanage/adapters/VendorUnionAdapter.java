/*
 * Binds sourcing and inquiry order rows: order number, status, address and a nested goods list
 * typed UNION, whose footer includes the purchase amount. Only the order id container and the copy
 * icon report taps, and this row has no send or memo actions.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;

/**
 * 供应商(寻源询价)Adapter
 *
 */

public class VendorUnionAdapter extends BaseQuickAdapter<VendorModel, BaseViewHolder> {

	private static final String TAG = "VendorUnionAdapter";

	public VendorUnionAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(final BaseViewHolder helper, VendorModel item) {
		//订单号
		helper.setText(R.id.tv_item_vendor_union_order_id, "订单号：" + item.getOrderNo());
		//状态
		String s = item.getOrderStatus();
		// A null or empty status clears the text, so a recycled row does not keep the previous
		// order's status.
		if (!TextUtils.isEmpty(s)) {
			helper.setText(R.id.tv_item_vendor_union_order_status, s);
		} else {
			helper.setText(R.id.tv_item_vendor_union_order_status, "");
		}
		//地址
		String address = item.getShipAddress();
		// The address is cleared in the same way when it is null or empty.
		if (!TextUtils.isEmpty(address)) {
			helper.setText(R.id.tv_item_vendor_union_address, address);
		} else {
			helper.setText(R.id.tv_item_vendor_union_address, "");
		}
		//recyclerView
		initRecyclerView(helper, item);

		helper.addOnClickListener(R.id.container_item_vendor_union_order_id);
		helper.addOnClickListener(R.id.iv_item_vendor_union_copy);


	}

	/**
	 * A new UNION goods adapter is built on every bind from this row's order.
	 */
	private void initRecyclerView(BaseViewHolder helper, VendorModel item) {
		RecyclerView recyclerView = helper.getView(R.id.recycler_item_vendor_union);
		VendorManageGoodsAdapter adapter = new VendorManageGoodsAdapter(item, VendorManageGoodsAdapter.OrderType.UNION);
		adapter.bindToRecyclerView(recyclerView);
	}
}
