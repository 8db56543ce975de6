/*
 * Binds refund-bill rows: order number on a line of its own after the label, status, the days-left
 * text and a nested goods list. That list is typed REFUND, so its footer shows only the item
 * count. The order id container, the check button and the copy icon report taps to the host as
 * child clicks.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;

/**
 * 财务帐单退回Adapter
 */
public class VendorRefundAdapter extends BaseQuickAdapter<VendorModel, BaseViewHolder> {

	private static final String TAG = "VendorStockAdapter";

	public VendorRefundAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(final BaseViewHolder helper, VendorModel item) {
		//订单号
		helper.setText(R.id.tv_item_vendor_union_order_id, "订单号：\n" + item.getOrderNo());
		//状态
		String s = item.getOrderStatus();
		// Only null is replaced by empty text; an empty status string is set unchanged, which
		// gives the same blank result.
		helper.setText(R.id.tv_item_vendor_union_order_status, s == null ? "" : s);
		// The days-left value is set exactly as the model returns it.
		helper.setText(R.id.tv_item_vendor_refund_date, item.getLeftDays());
		//recyclerView
		initRecyclerView(helper, item);

		helper.addOnClickListener(R.id.container_item_vendor_refund_order_id);
		helper.addOnClickListener(R.id.tv_item_vendor_refund_check);
		helper.addOnClickListener(R.id.iv_item_vendor_refund_copy);

	}

	/**
	 * A new REFUND goods adapter is built on every bind from this row's order.
	 */
	private void initRecyclerView(BaseViewHolder helper, VendorModel item) {
		RecyclerView recyclerView = helper.getView(R.id.recycler_item_vendor_union);
		VendorManageGoodsAdapter adapter = new VendorManageGoodsAdapter(item, VendorManageGoodsAdapter.OrderType.REFUND);
		adapter.bindToRecyclerView(recyclerView);
	}


}
