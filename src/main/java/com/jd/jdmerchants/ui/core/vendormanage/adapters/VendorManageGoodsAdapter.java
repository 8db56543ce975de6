/*
 * Goods adapter nested inside each order row. The constructor copies at most two SKUs from the
 * order into its own list and records whether the order has more. bindToRecyclerView must then be
 * called: it sets a vertical layout manager, adds a total footer when there are more SKUs, and
 * loads the trimmed list. A tap on a row or on the footer opens the full SKU list screen only when
 * the order has more than two SKUs, and passes every SKU in a SkuListContainer.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorSkuListActivity;
import com.jd.jdmerchants.ui.core.vendormanage.model.SkuListContainer;
import com.jd.jdmerchants.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表 商品Adapter
 *
 */

public class VendorManageGoodsAdapter extends BaseQuickAdapter<VendorSkuModel, BaseViewHolder> {

	private static final String TAG = "VendorUnionItemGoods";

	/**
	 * The maximum number of SKU rows shown inline; anything beyond it is reached through the
	 * footer.
	 */
	private static final int DISPLAY_ITEM_COUNT = 2;

	/**
	 * Holds only the trimmed rows; the order's full list stays in mVendorModel.
	 */
	private List<VendorSkuModel> mDataList;
	private VendorModel mVendorModel;
	/**
	 * Set only when the order's SKU list is non-null, and shown in the footer text.
	 */
	private String mGoodsCount;
	private boolean mNeedShowMoreGoods;
	private OrderType mOrderType;

	public VendorManageGoodsAdapter(VendorModel vendorModel, OrderType type) {
		super(R.layout.item_vendor_manage_goods);
		mDataList = new ArrayList<>();
		mVendorModel = vendorModel;
		this.mOrderType = type;
		// If the order has no SKU list, the data list stays empty, the flag stays false, and no
		// footer is added.
		List<VendorSkuModel> list = vendorModel.getVendorSkuModelList();
		if (list != null) {
			mGoodsCount = vendorModel.getCommodityCount();
			int count = list.size();
			// Five SKUs set the flag to true and copy indexes 0 and 1. Two SKUs leave the flag
			// false and copy both.
			mNeedShowMoreGoods = count > DISPLAY_ITEM_COUNT;//需要查看更多
			for (int i = 0; i < count; i++) {
				if (i <= DISPLAY_ITEM_COUNT - 1) {
					mDataList.add(list.get(i));
				}
			}
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, VendorSkuModel item) {
		String skuName_s = item.getSkuName();
		String skuId_s = "SKU：" + FormatUtil.noNullOfString(item.getSkuId());
		String skuCount_s = "数量：" + item.getSkuCount();
		helper.setText(R.id.tv_item_vendor_manage_sku_name, skuName_s == null ? "" : skuName_s);
		helper.setText(R.id.tv_item_vendor_manage_upc, skuId_s);
		helper.setText(R.id.tv_item_vendor_manage_sku_count, skuCount_s);
		// The whole row reports child clicks, and the listener set in bindToRecyclerView handles
		// them.
		helper.addOnClickListener(R.id.container_item_vendor_manage);
	}

	@Override
	public void bindToRecyclerView(RecyclerView recyclerView) {
		// The layout manager is set before the superclass attaches this adapter to the view.
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		super.bindToRecyclerView(recyclerView);
		// The RecyclerView's context is used both to inflate the footer and to start the SKU list
		// screen.
		final Context context = recyclerView.getContext();
		setup(context);
		// Row taps open the full list only when SKUs are hidden. With two or fewer SKUs a tap does
		// nothing.
		setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (mNeedShowMoreGoods) {
					startVendorSkuListActivity(context);
				}
			}
		});
	}

	/**
	 * The footer text depends on the order type. REFUND shows only the count, for example "共5件商品",
	 * and every other type appends the purchase amount.
	 */
	private void setup(final Context context) {
		if (mNeedShowMoreGoods) {
			View view = LayoutInflater.from(context).inflate(R.layout.footer_vendor_manage_goods, null, false);
			TextView textView = (TextView) view.findViewById(R.id.tv_footer_vendor_manage_count);
			if (this.mOrderType == OrderType.REFUND) {
				textView.setText("共" + mGoodsCount + "件商品");

			} else {
				textView.setText("共" + mGoodsCount + "件商品  " + "采购金额： ¥" + mVendorModel.getTotalAmount());
			}
			view.findViewById(R.id.container_footer_vendor_manage).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startVendorSkuListActivity(context);
				}
			});
			addFooterView(view);
		}
		// Called after the footer is added, and loads the trimmed list whether or not a footer
		// exists.
		setNewData(this.mDataList);
	}

	private void startVendorSkuListActivity(Context context) {
		Bundle bundle = new Bundle();
		// The full SKU list of the order is passed, not the two-row copy.
		bundle.putSerializable("key_intent_vendor_sku_list_model", new SkuListContainer(mVendorModel.getVendorSkuModelList()));
		ActivityManager.getInstance().startActivity(context, VendorSkuListActivity.class, bundle);
	}

	/**
	 * The type only changes the footer text: REFUND drops the amount, and the other three values
	 * produce the same footer.
	 */
	public enum OrderType {
		UNION,//寻源询价
		STOCK,//备货
		DELIVERY,//发货确认
		REFUND//账单退回
	}

}
