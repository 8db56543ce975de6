/*
 * Hosts the second step of the pending refund flow. init reads the first-step refund response, the
 * pending detail model and the refund flag from the intent, then shows SolvingRefundPart2Fragment.
 * Getters based on the response return a new empty list or an empty string when it is null. The
 * raw response and the detail model are returned as they are, possibly null.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart1Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundTypeModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingRefundPart2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理-退款(二）
 */
public class SolvingRefundPart2Activity extends BasicTitleActivity {

    private SolvingRefundPart1Response mRefundPart1Response;//第一阶段退款返回值
    private SolvingProcessDetailModel mSolvingProcessDetail;//待处理详情model
    private String mIsRefund;

    @Override
    protected void init() {
        // The two objects are read with null fallback arguments. The refund flag is read with an
        // empty-string fallback.
        mRefundPart1Response = getIntentExtraParam("intent_key_solving_refund_part2", null);
        mSolvingProcessDetail = getIntentExtraParam("intent_key_solving_process_detail_model", null);
        mIsRefund = getIntentExtraParam("intent_key_solving_refund_is_refund", "");

        showFragment(SolvingRefundPart2Fragment.class);
    }

    /**
     * A missing response gives a new empty ArrayList instead of null, so callers can iterate
     * without a null check.
     */
    public List<SolvingRefundTypeModel> getRefundTypeList() {
        return mRefundPart1Response != null ? mRefundPart1Response.getRefundTypeList() : new ArrayList<SolvingRefundTypeModel>();
    }

    /**
     * Returns an empty string when there is no response.
     */
    public String getIsPaid() {
        return mRefundPart1Response != null ? mRefundPart1Response.getIsPaid() : "";
    }

    public String getIsRefund() {
        return mIsRefund;
    }

    public SolvingRefundPart1Response getSolvingRefundPart1Response() {
        return mRefundPart1Response;
    }

    /**
     * Unlike the response-derived getters, this can return null.
     */
    public SolvingProcessDetailModel getSolvingProcessDetail() {
        return mSolvingProcessDetail;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "待处理-退款";
    }

}
