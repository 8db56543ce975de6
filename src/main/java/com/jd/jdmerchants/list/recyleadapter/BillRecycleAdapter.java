/*
 * Renders bill rows with date, id and three amounts. An extra status block is filled in only when
 * the adapter belongs to a BillManageFragment, and it is hidden on every other screen.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.bill.model.BillModel;
import com.jd.jdmerchants.ui.core.bill.BillManageFragment;

/**
 * @ProjectName: JDMerchants
 * @ClassName: BillRecycleAdapter
 * @Description: 账单RecycleAdapter
 */
public class BillRecycleAdapter extends BaseQuickAdapter<BillModel, BaseViewHolder> {


    /**
     * Only its runtime type is used, to decide whether the status block appears.
     */
    private BaseFragment mFragment;

    public BillRecycleAdapter(int layoutResId, BaseFragment fragment) {
        super(layoutResId);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillModel item) {

        helper.setText(R.id.tv_create_date, item.getCreateDate());
        helper.setText(R.id.tv_bill_id, item.getBillId());
        // Amounts are prefixed by string concatenation, so "12.50" shows as "￥12.50" and a null
        // amount shows as "￥null".
        helper.setText(R.id.tv_settle_amount, "￥" + item.getSettleAmount());
        helper.setText(R.id.tv_pay_amount, "￥" + item.getPayAmount());
        helper.setText(R.id.tv_receive_amount, "￥" + item.getReceiveAmount());

        if (mFragment instanceof BillManageFragment) {
            // setGone(id, true) makes the block visible, and the else branch collapses it to GONE
            // so recycled rows never carry stale statuses.
            helper.setGone(R.id.ll_bill_status, true);
            helper.setText(R.id.tv_confirm_status, item.getConfirmStatus());
            helper.setText(R.id.tv_payment_status, item.getPaymentStatus());
            helper.setText(R.id.tv_receive_status, item.getReviewStatus());
        } else {
            helper.setGone(R.id.ll_bill_status, false);
        }


    }
}
