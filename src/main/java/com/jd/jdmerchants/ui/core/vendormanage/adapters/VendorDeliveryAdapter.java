/*
 * Binds each delivery-confirmation order row: order number, status, address, a nested goods list,
 * and a bottom section that depends on whether the order already has a recorded delivery. Rows
 * without a delivery pass through bindCompanyName. It takes the first express company on the order
 * and hands it to reactionToSelectedExpressCompany. That method uses the company id to switch the
 * tracking-code container, the package counter and the mobile ViewStub between three layouts.
 * Because it is public and takes the views directly, the same switch can be driven from outside
 * with another company. Taps reach the host through child click listeners that are registered
 * again on every bind.
 */
package com.jd.jdmerchants.ui.core.vendormanage.adapters;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorExpressModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;

import java.util.List;

/**
 * 供应商代发确认列表适配器
 */
public class VendorDeliveryAdapter extends BaseQuickAdapter<VendorModel, BaseViewHolder> {

	private static final String TAG = "VendorStockAdapter";

	public VendorDeliveryAdapter(int layoutResId) {
		super(layoutResId);
	}

	/**
	 * Rows are recycled, so both branches set every view state. For example, the arrow is hidden
	 * in the read-only branch and shown again in the other, and the code field's focusability is
	 * reset each time.
	 */
	@Override
	protected void convert(final BaseViewHolder helper, VendorModel item) {
		//订单号
		helper.setText(R.id.tv_item_vendor_union_order_id, "订单号：" + item.getOrderNo());
		//状态
		String s = item.getOrderStatus();
		// An empty or null status clears whatever text the recycled row already showed.
		if (!TextUtils.isEmpty(s)) {
			helper.setText(R.id.tv_item_vendor_union_order_status, s);
		} else {
			helper.setText(R.id.tv_item_vendor_union_order_status, "");
		}
		//地址
		String address = item.getShipAddress();
		// An empty or null address likewise clears the recycled row's previous text.
		if (!TextUtils.isEmpty(address)) {
			helper.setText(R.id.tv_item_vendor_union_address, address);
		} else {
			helper.setText(R.id.tv_item_vendor_union_address, "");
		}
		//recyclerView
		initRecyclerView(helper, item);
		//包裹数量 title
		helper.setText(R.id.tv_vendor_delivery_package_count, "1");
		//最底部的输入框布局
		helper.setGone(R.id.stub_item_vendor_delivery_mobile, false);
		// The package count text is set to 1 and the mobile stub hidden before this line, then the
		// code container is shown. The branch below and bindCompanyName override only what
		// differs.
		helper.setVisible(R.id.container_item_vendor_delivery_code, true);
		// An order that already has a delivery renders read-only. The stored company name and
		// tracking code are shown, the code field cannot take focus, and no company click listener
		// is added.
		if (item.hasAlreadyJdDelivery()) {
			helper.setVisible(R.id.iv_item_vendor_delivery_arrow, false);
			helper.setGone(R.id.container_item_vendor_delivery_scanner, false);
			helper.setVisible(R.id.container_vendor_delivery_package_count, true);
			//预览页
			//代送公司名
			helper.setText(R.id.tv_item_vendor_delivery_name, item.getSelectedExpressName());
			//预览页的运单号赋值
			helper.setText(R.id.ed_item_vendor_delivery_code, item.getSelectedExpressCode());
			//不可获取焦点
			helper.getView(R.id.ed_item_vendor_delivery_code).setFocusable(false);
		} else {
			helper.setVisible(R.id.iv_item_vendor_delivery_arrow, true);
			helper.setVisible(R.id.container_item_vendor_delivery_scanner, true);
			helper.setGone(R.id.container_vendor_delivery_package_count, false);
			this.bindCompanyName(helper, item);
			// Clears any tracking code left over from the recycled row.
			helper.setText(R.id.ed_item_vendor_delivery_code, "");
			//可以获取焦点
			helper.getView(R.id.ed_item_vendor_delivery_code).setFocusable(true);
			// The company picker is clickable only while the order is still editable.
			helper.addOnClickListener(R.id.container_item_vendor_delivery_company);
		}
		// These listeners are added in both states, and the host tells them apart by view id,
		// including the minus and plus buttons of the package counter.
		helper.addOnClickListener(R.id.container_item_vendor_delivery_order_id);
		helper.addOnClickListener(R.id.iv_item_vendor_delivery_scanner);
		helper.addOnClickListener(R.id.tv_item_vendor_delivery_send);
		helper.addOnClickListener(R.id.iv_item_vendor_delivery_copy);
		helper.addOnClickListener(R.id.iv_vendor_delivery_package_minus);//减
		helper.addOnClickListener(R.id.iv_vendor_delivery_package_plus);//加
	}

	/**
	 * With a null or empty company list, only the placeholder name is set and the defaults from
	 * convert stay. Otherwise the first entry is treated as the selection. For a list [A, B], A's
	 * id picks the layout, A's name is shown, and A is stored as the name view's tag.
	 */
	private void bindCompanyName(final BaseViewHolder helper, VendorModel item) {
		List<VendorExpressModel> companyList = item.getVendorExpressModelList();
		if (companyList == null || companyList.isEmpty()) {
			helper.setText(R.id.tv_item_vendor_delivery_name, "请选择");
			return;
		}
		final LinearLayout container_item_vendor_delivery_code = helper.getView(R.id.container_item_vendor_delivery_code);
		final RelativeLayout container_vendor_package_count = helper.getView(R.id.container_vendor_delivery_package_count);
		final ViewStub viewStub = helper.getView(R.id.stub_item_vendor_delivery_mobile);
		final TextView package_count = helper.getView(R.id.tv_vendor_delivery_package_count);
		final ImageView minusImg = helper.getView(R.id.iv_vendor_delivery_package_minus);
		final EditText code_ed = helper.getView(R.id.ed_item_vendor_delivery_code);
		//设置包裹数量
		String item_vendor_delivery_package = item.getSelectedPackNum();
		// Always index 0; no previously chosen company is looked up here.
		VendorExpressModel model = companyList.get(0);
		reactionToSelectedExpressCompany(model, item_vendor_delivery_package, container_item_vendor_delivery_code, container_vendor_package_count,
				viewStub, package_count, minusImg, code_ed);
		String name = model.getExpressName();
		TextView textView = helper.getView(R.id.tv_item_vendor_delivery_name);
		textView.setText(name);
		// The tag lets other code read the current company straight from the name view.
		textView.setTag(model);
	}

	/**
	 * 根据选择的公司展示不同布局
	 */
	public void reactionToSelectedExpressCompany(VendorExpressModel model, String item_vendor_delivery_package, LinearLayout container_item_vendor_delivery_code,
	                                             RelativeLayout container_vendor_package_count, ViewStub viewStub, TextView package_count, ImageView minusImg, EditText code_ed) {
		// A null id matches neither literal and falls to the last branch, which shows only the
		// code container. The model itself must be non-null.
		String expressId = model.getExpressId();
		boolean isJD = "2087".equals(expressId);//京东物流
		boolean isOther = "-103".equals(expressId);//其他
		if (isJD) {
			//京东物流
			container_item_vendor_delivery_code.setVisibility(LinearLayout.VISIBLE);
			container_vendor_package_count.setVisibility(LinearLayout.VISIBLE);
			viewStub.setVisibility(View.GONE);
			package_count.setText(item_vendor_delivery_package);
			// The minus icon reflects whether the count can still go down. A count of 3 gives
			// minus_01, while 1 or 0 gives minus_00. A null or non-numeric count throws, is
			// caught, and also gets minus_00.
			try {
				int cur = Integer.parseInt(item_vendor_delivery_package);
				if (cur <= 1) {
					minusImg.setImageResource(R.drawable.ic_vendor_minus_00);
				} else {
					minusImg.setImageResource(R.drawable.ic_vendor_minus_01);
				}
			} catch (Exception e) {
				e.printStackTrace();
				minusImg.setImageResource(R.drawable.ic_vendor_minus_00);
			}
		} else if (isOther) {
			//其他公司
			container_item_vendor_delivery_code.setVisibility(LinearLayout.GONE);
			container_vendor_package_count.setVisibility(LinearLayout.GONE);
			code_ed.setText("");
			// Setting a ViewStub to VISIBLE inflates it into the row the first time.
			viewStub.setVisibility(View.VISIBLE);
			package_count.setText("");
			if (Build.VERSION.SDK_INT >= 16) {
				View inflate = viewStub.getLayoutInflater().inflate(R.layout.stub_vendor_delivery_mobile, null);
				EditText editText = (EditText) inflate.findViewById(R.id.stub_vendor_delivery_mobile);
				if (editText != null) {
					editText.requestFocus();
				}
			}
		} else {
			//非京东其他公司
			container_item_vendor_delivery_code.setVisibility(LinearLayout.VISIBLE);
			container_vendor_package_count.setVisibility(LinearLayout.GONE);
			viewStub.setVisibility(View.GONE);
			package_count.setText("");
		}
	}

	/**
	 * A new goods adapter is built from this order on every bind. It is typed DELIVERY, so a
	 * footer, if added, shows both the item count and the purchase amount.
	 */
	private void initRecyclerView(BaseViewHolder helper, VendorModel item) {
		RecyclerView recyclerView = helper.getView(R.id.recycler_item_vendor_union);
		VendorManageGoodsAdapter adapter = new VendorManageGoodsAdapter(item, VendorManageGoodsAdapter.OrderType.DELIVERY);
		adapter.bindToRecyclerView(recyclerView);
	}


}
