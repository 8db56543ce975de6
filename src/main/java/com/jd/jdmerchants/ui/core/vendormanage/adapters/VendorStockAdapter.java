/*
 * Binds stock-preparation order rows: order number, status and a nested goods list. The list is
 * typed STOCK, so when the order has more than two SKUs its footer shows both the item count and
 * the purchase amount. The order id container, the memo button, the send button and the copy icon
 * report taps to the host as child clicks.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;

import java.util.List;

/**
 * 供应商备货列表适配器
 */
public class VendorStockAdapter extends BaseQuickAdapter<VendorModel, BaseViewHolder> {

	private static final String TAG = "VendorStockAdapter";

	public VendorStockAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(final BaseViewHolder helper, VendorModel item) {
		//订单号
		helper.setText(R.id.tv_item_vendor_union_order_id, "订单号：" + item.getOrderNo());
		//状态
		String s = item.getOrderStatus();
		// An empty status clears whatever text the recycled view last held.
		if (!TextUtils.isEmpty(s)) {
			helper.setText(R.id.tv_item_vendor_union_order_status, s);
		} else {
			helper.setText(R.id.tv_item_vendor_union_order_status, "");
		}
		//recyclerView
		initRecyclerView(helper, item);

		// The host tells these four targets apart by view id in its child click listener.
		helper.addOnClickListener(R.id.container_item_vendor_stock_order_id);
		helper.addOnClickListener(R.id.tv_item_vendor_stock_memo);
		helper.addOnClickListener(R.id.tv_item_vendor_stock_send);
		helper.addOnClickListener(R.id.iv_item_vendor_stock_copy);

	}

	/**
	 * A new STOCK goods adapter is built on every bind from this row's order.
	 */
	private void initRecyclerView(BaseViewHolder helper, VendorModel item) {
		RecyclerView recyclerView = helper.getView(R.id.recycler_item_vendor_union);
		VendorManageGoodsAdapter adapter = new VendorManageGoodsAdapter(item, VendorManageGoodsAdapter.OrderType.STOCK);
		adapter.bindToRecyclerView(recyclerView);
	}

	/**
	 * Delegates unchanged to the superclass, so payload binds take the same path as full binds.
	 */
	@Override
	public void onBindViewHolder(BaseViewHolder helper, int positions, List<Object> payloads) {
		super.onBindViewHolder(helper, positions, payloads);
	}
}
