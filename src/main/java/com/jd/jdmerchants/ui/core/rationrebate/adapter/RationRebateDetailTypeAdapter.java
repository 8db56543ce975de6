/*
 * Shows a list of selectable choices, each row with a name and an icon that follows the item's own
 * selected flag; taps are only reported, and the adapter's owner decides what selection means.
 */
package com.jd.jdmerchants.ui.core.rationrebate.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.core.rationrebate.interfaces.IRationRebateTypeItem;

import java.util.List;

public class RationRebateDetailTypeAdapter extends BaseQuickAdapter<IRationRebateTypeItem, BaseViewHolder> {

    public RationRebateDetailTypeAdapter(int layoutResId, @Nullable List<IRationRebateTypeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IRationRebateTypeItem item) {
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_item_ration_rebate_detail_icon, R.drawable.ic_item_select_02);
        } else {
            helper.setImageResource(R.id.iv_item_ration_rebate_detail_icon, R.drawable.ic_item_select_00);
        }
        helper.setText(R.id.tv_item_ration_rebate_detail_name, item.getName());
        // Registering the row container as a child click target routes taps to the owner's
        // item-child listener, where the approve dialog updates the selected flags.
        helper.addOnClickListener(R.id.container_item_ration_rebate_detail);
    }
}
