/*
 * A refund detail card with ten text views. They cover the refund's sub and main numbers, its
 * current state, the order number, the refund type and value, the receiving card, bank and branch,
 * and the apply time. ButterKnife assigns the fields once inflation is done, and the getters
 * expose them. getView returns the card for BaseView callers.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

/**
 * Description 退款信息
 */
public class RefundDetailView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_item_refund_detail_sub_no)
    TextView mTvSubNo;
    @BindView(R.id.tv_item_refund_detail_main_no)
    TextView mTvMainNo;
    @BindView(R.id.tv_item_refund_detail_current_state)
    TextView mTvCurrentState;
    @BindView(R.id.tv_item_refund_detail_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_item_refund_detail_refund_type)
    TextView mTvRefundType;
    @BindView(R.id.tv_item_refund_detail_refund_value)
    TextView mTvRefundValue;
    @BindView(R.id.tv_item_refund_detail_card_no)
    TextView mTvCardNo;
    @BindView(R.id.tv_item_refund_detail_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_item_refund_detail_branch_name)
    TextView mTvBranchName;
    @BindView(R.id.tv_item_refund_detail_apply_time)
    TextView mTvApplyTime;

    /**
     * Created this way in code, the card never reaches onFinishInflate, so its fields stay null
     * and every getter returns null.
     */
    public RefundDetailView(Context context) {
        super(context);
    }

    public RefundDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The children exist only after inflation completes, which is why the lookups run here.
     * Binding any earlier would fail on the first ID it could not find.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }


    public TextView getTvSubNo() {
        return mTvSubNo;
    }

    public TextView getTvMainNo() {
        return mTvMainNo;
    }

    public TextView getTvCurrentState() {
        return mTvCurrentState;
    }

    public TextView getTvOrderNo() {
        return mTvOrderNo;
    }

    public TextView getTvRefundType() {
        return mTvRefundType;
    }

    public TextView getTvRefundValue() {
        return mTvRefundValue;
    }

    public TextView getTvCardNo() {
        return mTvCardNo;
    }

    public TextView getTvBankName() {
        return mTvBankName;
    }

    public TextView getTvBranchName() {
        return mTvBranchName;
    }

    public TextView getTvApplyTime() {
        return mTvApplyTime;
    }

    @Override
    public View getView() {
        return this;
    }
}
