/*
 * Pairs a refund reason id with its display name. The pair is filled either from the
 * returnreasonid and returnreasonname keys or through the constructor, and the setters can replace
 * either value later.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 申请退款--退款原因类的描述
 */
public class RefundReasonModel extends BaseModel {

    @SerializedName("returnreasonid")
    private String returnReasonId;         //退款原因id

    @SerializedName("returnreasonname")
    private String returnReasonName;       //退款原因名称

    /**
     * Builds a reason from known values without parsing a response.
     */
    public RefundReasonModel(String returnReasonId, String returnReasonName) {
        this.returnReasonId = returnReasonId;
        this.returnReasonName = returnReasonName;
    }

    public String getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public String getReturnReasonName() {
        return returnReasonName;
    }

    public void setReturnReasonName(String returnReasonName) {
        this.returnReasonName = returnReasonName;
    }
}
