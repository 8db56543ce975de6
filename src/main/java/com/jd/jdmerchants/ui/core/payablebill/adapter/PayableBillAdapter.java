/*
 * Fills each payable-bill row of a BaseQuickAdapter list. For every row, convert writes the
 * receipt number and status with no label, and seven more fields behind fixed Chinese labels. Each
 * value passes through FormatUtil.noNullOfString before it is shown.
 */
package com.jd.jdmerchants.ui.core.payablebill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.payablebill.model.PayableBillModel;
import com.jd.jdmerchants.utils.FormatUtil;

/**
 * 应付单据列表适配器类
 */
public class PayableBillAdapter extends BaseQuickAdapter<PayableBillModel, BaseViewHolder> {


    /**
     * layoutResId is the row layout that the base adapter inflates for each item; it must contain
     * every view id that convert sets.
     */
    public PayableBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayableBillModel item) {
        // Receipt number and status go in without a label prefix, unlike the fields below.
        helper.setText(R.id.tv_item_receipt_no, FormatUtil.noNullOfString(item.getReceiptNo()));
        helper.setText(R.id.tv_item_receipt_status, FormatUtil.noNullOfString(item.getStatus()));

        helper.setText(R.id.tv_item_receipt_type, "单据类型： " + FormatUtil.noNullOfString(item.getReceiptType()));
        helper.setText(R.id.tv_item_receipt_purchaser, "采购员： " + FormatUtil.noNullOfString(item.getPurchaser()));
        helper.setText(R.id.tv_item_receipt_contract, "合同主体： " + FormatUtil.noNullOfString(item.getContractEntity()));
        helper.setText(R.id.tv_item_receipt_bill_no, "结算单号： " + FormatUtil.noNullOfString(item.getBillNo()));
        // The amount is shown exactly as the model returns it, with no currency symbol or number
        // formatting added here.
        helper.setText(R.id.tv_item_receipt_amount, "金额： " + FormatUtil.noNullOfString(item.getAmount()));
        helper.setText(R.id.tv_item_receipt_payment_date, "进入应付帐时间：" + FormatUtil.noNullOfString(item.getPaymentDate()));
        helper.setText(R.id.tv_item_receipt_date, "单据日期：" + FormatUtil.noNullOfString(item.getReceiptDate()));
    }
}
