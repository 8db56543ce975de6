/*
 * Binds each RebateAgreementModel to one list row. Number, rebate type, purchaser and creation
 * time are shown after fixed labels, and the review status is shown on its own.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;

/**
 ** @description :返利确认函适配器
 */
public class RebateAgreementAdapter extends BaseQuickAdapter<RebateAgreementModel, BaseViewHolder> {
    public RebateAgreementAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateAgreementModel item) {
        String no = "协议编号： " + item.getFinno();
        String status = item.getReviewtype();
        String type = "返利类型： " + item.getFintype();
        String purchaser = "采 销 员： " + item.getPurchaser();
        String dataTime = "创建时间： " + item.getCreatedate();

        // String concatenation turns a null getter result into the text "null" after its label.
        // Only the unlabelled status is replaced by an empty string when null.
        helper.setText(R.id.tv_item_rebate_agreement_no, no)
                .setText(R.id.tv_item_rebate_agreement_status, status == null ? "" : status)
                .setText(R.id.tv_item_rebate_agreement_rebate_type, type)
                .setText(R.id.tv_item_rebate_agreement_purchaser, purchaser)
                .setText(R.id.tv_item_rebate_agreement_create_date, dataTime);
    }
}
