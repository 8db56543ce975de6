/*
 * Fills one list row per rebate application, writing a labelled text for each of six model fields
 * into its own view of the row layout given to the constructor.
 */
package com.jd.jdmerchants.ui.core.rationrebate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;

public class RationRebateAdapter extends BaseQuickAdapter<RationRebateModel, BaseViewHolder> {

    public RationRebateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RationRebateModel item) {
        // Each label is joined to its value by string concatenation, so a null value prints as
        // "null" after the label.
        String applyId = "申请单号： " + item.getApplyNo();
        // Concatenation turns the status into text whatever its type, and without a label, e.g. a
        // status of 1 shows as "1".
        String state = item.getApplyStatus() + "";
        String rule = "规则编号： " + item.getRuleNo();
        String type = "返利类型： " + item.getFinType();
        String purchaser = "采 销 员： " + item.getPurchaser();
        String time = "创建时间：" + item.getCreateDate();
        helper.setText(R.id.tv_item_ration_rebate_apply_id, applyId);
        helper.setText(R.id.tv_item_ration_rebate_status, state);
        helper.setText(R.id.tv_item_ration_rebate_rule_no, rule);
        helper.setText(R.id.tv_item_ration_rebate_fin_type, type);
        helper.setText(R.id.tv_item_ration_rebate_purchaser, purchaser);
        helper.setText(R.id.tv_item_ration_rebate_create_time, time);
    }
}
