/*
 * Fills each row of an after-sale goods list from a SolvingRefundGoodsDetailModel through
 * BaseQuickAdapter's convert callback, showing name, commodity number, type and registered count.
 * The first row is handled apart: it gets no click listener and shows a fixed check icon only when
 * its type equals "主商品". Every later row shows a selected or unselected icon from the model's
 * selected flag and forwards taps on its select container to the adapter's child-click handling.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;

import java.util.List;

public class GiftGoodAdapter extends BaseQuickAdapter<SolvingRefundGoodsDetailModel, BaseViewHolder> {

    public GiftGoodAdapter(int layoutResId, @Nullable List<SolvingRefundGoodsDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolvingRefundGoodsDetailModel item) {
        String name = item.getCommodityName();
        helper.setText(R.id.tv_item_receive_goods_name, name == null ? "" : name);
        helper.setText(R.id.tv_item_receive_goods_no, "商品编号： " + item.getCommodityNo());
        String type = item.getCommodityType();
        helper.setText(R.id.tv_item_receive_goods_type, " " + type);

        // Position 0 never gets addOnClickListener, so its icon cannot be toggled through child
        // clicks.
        if (helper.getAdapterPosition() == 0) {
            if ("主商品".equals(type)) {
                helper.setImageResource(R.id.iv_item_receive_goods_select, R.drawable.ic_item_select_01);
            }
        } else {
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_item_receive_goods_select, R.drawable.ic_dialog_select_01);
            } else {
                helper.setImageResource(R.id.iv_item_receive_goods_select, R.drawable.ic_dialog_select_00);
            }
            helper.addOnClickListener(R.id.container_item_receive_goods_select);
        }

        helper.setText(R.id.tv_item_receive_goods_count, "登记数量： " + item.getCommodityNum());
    }
}
