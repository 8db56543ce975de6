/*
 * Fills the vendor order detail layout from a VendorDetail. The constructor binds the views of a
 * root layout, then bindData writes the order fields into them. bindData also sends the SKU list
 * to setupRecyclerView, which shows at most the first two entries. When there are more than two,
 * the "more goods" row becomes the way to open a separate screen with the whole list. Text fields
 * are replaced each time bindData is called, and the goods adapter is rebuilt each time.
 */
package com.jd.jdmerchants.ui.core.vendormanage.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorSkuListActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorManageDetailGoodsAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.model.SkuListContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商订单详情的视图绑定
 */
public class BindingController {

    /**
     * Largest number of SKU rows shown inline. A list longer than this turns on the "more goods"
     * entry, and only this many rows go to the adapter.
     */
    private static final int MAX_ITEM_COUNT = 2;
    /**
     * Taken from the root view. It is used for the layout manager and to start the full-list
     * screen.
     */
    private final Context mContext;

    @BindView(R.id.recycler_include_vendor_detail_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.container_include_vendor_detail_more_goods)
    LinearLayout mContainerMoreGoods;
    @BindView(R.id.tv_include_vendor_detail_goods_info)
    TextView mTvGoodsInfo;
    @BindView(R.id.tv_include_vendor_detail_more_goods)
    TextView mTvMoreGoods;
    @BindView(R.id.tv_include_vendor_detail_order_account)
    TextView mTvOrderAccount;
    @BindView(R.id.tv_include_vendor_detail_receiver)
    TextView mTvReceiverInfo;
    @BindView(R.id.tv_include_vendor_detail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_include_vendor_detail_client_memo)
    TextView mTvClientMemo;
    @BindView(R.id.tv_include_vendor_detail_vendor_memo)
    TextView mTvVendorMemo;
    @BindView(R.id.tv_include_vendor_detail_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.container_include_vendor_detail_payment_time)
    RelativeLayout mContainerPaymentTime;
    @BindView(R.id.tv_include_vendor_detail_payment_time)
    TextView mTvPaymentTime;
    @BindView(R.id.tv_include_vendor_detail_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_include_vendor_detail_delivery_fee)
    TextView mTvDeliveryFee;
    @BindView(R.id.tv_include_vendor_detail_promotion_amount)
    TextView mTvPromotionAmount;
    @BindView(R.id.tv_include_vendor_detail_payment_amount)
    TextView mTvPaymentAmount;

    public BindingController(View rootView) {
        mContext = rootView.getContext();
        ButterKnife.bind(this, rootView);
    }

    /**
     * 绑定数据
     *
     * @param detail The data to display
     */
    public void bindData(final VendorDetail detail) {
        // The list must be non-null, because size() is called on it straight away.
        final List<VendorSkuModel> vendorSkuModelList = detail.getVendorSkuModelList();
        int size = vendorSkuModelList.size();

        // For example, 3 SKUs gives true (3 > 2), while 2 SKUs gives false.
        boolean isShowMoreGoods = size > MAX_ITEM_COUNT;
        if (isShowMoreGoods) {
            // The listener captures the full list, not the trimmed copy, so the opened screen gets
            // every SKU wrapped in a SkuListContainer under the bundle key.
            mContainerMoreGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    SkuListContainer container = new SkuListContainer(vendorSkuModelList);
                    bundle.putSerializable("key_intent_vendor_sku_list_model", container);
                    ActivityManager.getInstance().startActivity(mContext, VendorSkuListActivity.class, bundle);
                }
            });
            mTvMoreGoods.setVisibility(View.VISIBLE);
        } else {
            mTvMoreGoods.setVisibility(View.GONE);
            // Turns off clicks on the container in the short-list case, including a click setting
            // a previous bind with a longer list may have left on.
            mContainerMoreGoods.setClickable(false);
        }

        // Passes the full list; setupRecyclerView cuts it down to MAX_ITEM_COUNT itself.
        setupRecyclerView(vendorSkuModelList, size);

        // 商品总数和采购金额
        mTvGoodsInfo.setText("共" + detail.getTotalCount() + "件商品   " + "采购金额: ¥" + detail.getTotalAmount());
        // 下单账号
        mTvOrderAccount.setText(detail.getAccount());
        // 收货人信息
        mTvReceiverInfo.setText(detail.getReceiverName() + "   " + detail.getReceiverPhone());
        // 收货地址
        mTvAddress.setText(detail.getAddress());
        // 买家留言
        mTvClientMemo.setText(detail.getClientMemo());
        // 商家备忘
        mTvVendorMemo.setText(detail.getVendorMemo());
        // 支付方式
        mTvPaymentType.setText(detail.getPaymentType());
        // 支付时间
        if ("1".equals(detail.getPaymentTypeId())) {
            // When the payment type id is the string "1", the payment time is cleared instead of
            // shown. Using "1".equals keeps a null id on the else branch.
            mTvPaymentTime.setText("");
        } else {
            String paymentTime = detail.getPaymentTime();
            mTvPaymentTime.setText(paymentTime);
        }
        // 订单金额
        mTvOrderAmount.setText("¥" + detail.getOrderAmount());
        // 运费
        mTvDeliveryFee.setText("¥" + detail.getDeliveryFee());
        // 优惠金额
        mTvPromotionAmount.setText("¥" + detail.getPromotionAmount());
        // 支付金额
        mTvPaymentAmount.setText("¥" + detail.getPaymentAmount());
    }

    /**
     * 显示sku列表
     *
     * @param vendorSkuModelList 列表数据
     * @param size               列表数据长度
     */
    private void setupRecyclerView(List<VendorSkuModel> vendorSkuModelList, int size) {
        // Copies only indices below MAX_ITEM_COUNT. With size 5, indices 0 and 1 are copied and 2
        // to 4 are skipped; with size 0, the adapter gets an empty list.
        List<VendorSkuModel> skuModelList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (i < MAX_ITEM_COUNT) {
                skuModelList.add(vendorSkuModelList.get(i));
            }
        }

        // 设置Linear布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // 设置adapter
        VendorManageDetailGoodsAdapter goodsAdapter = new VendorManageDetailGoodsAdapter(R.layout.item_vendor_sku);
        // The adapter is attached to the RecyclerView before setNewData gives it the trimmed rows.
        goodsAdapter.bindToRecyclerView(mRecyclerView);
        goodsAdapter.setNewData(skuModelList);
    }
}
