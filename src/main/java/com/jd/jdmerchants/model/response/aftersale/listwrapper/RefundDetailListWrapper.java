/*
 * Refund detail response. The serviceloglist entries go to generic list code through getDataList,
 * while the refund amount and the request and difference reason names come as strings through
 * their own getters. The amount is not parsed into a number here, and getTotalNum is fixed at 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class RefundDetailListWrapper extends BaseListWrapper<RefundDetailModel> {
    @SerializedName("serviceloglist")
    private List<RefundDetailModel> mRefundDetailModelList;

    @SerializedName("refundamount")
    private String refundAmount;

    @SerializedName("requestreasonname")
    private String requestReasonName;

    @SerializedName("diffreasonname")
    private String diffReasonName;

    @Override
    public List<RefundDetailModel> getDataList() {
        return mRefundDetailModelList;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRequestReasonName() {
        return requestReasonName;
    }

    public String getDiffReasonName() {
        return diffReasonName;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
