/*
 * Holds the lists for the lower part of a refund request page, refund reasons and balance reasons,
 * each filled by Gson from its JSON array.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * @describe 退款申请页下半内容
 */
public class SolvingRefundPart2Response extends BaseModel{

    /**
     * Both lists lack initializers and the only constructor takes arguments, so either can be null
     * when its key is absent from the response.
     */
    @SerializedName("returnreasonlist")
    private List<RefundReasonModel> mRefundReasonList;

    @SerializedName("balancereasonlist")
    private List<BalanceReasonModel> mBalanceReasonList;

    /**
     * Stores the given lists as they are, without copying them.
     */
    public SolvingRefundPart2Response(List<RefundReasonModel> mRefundReasonList, List<BalanceReasonModel> mBalanceReasonList) {
        this.mRefundReasonList = mRefundReasonList;
        this.mBalanceReasonList = mBalanceReasonList;
    }

    public List<RefundReasonModel> getRefundReasonList() {
        return mRefundReasonList;
    }

    public void setRefundReasonList(List<RefundReasonModel> mRefundReasonList) {
        this.mRefundReasonList = mRefundReasonList;
    }

    public List<BalanceReasonModel> getBalanceReasonList() {
        return mBalanceReasonList;
    }

    public void setBalanceReasonList(List<BalanceReasonModel> mBalanceReasonList) {
        this.mBalanceReasonList = mBalanceReasonList;
    }
}
