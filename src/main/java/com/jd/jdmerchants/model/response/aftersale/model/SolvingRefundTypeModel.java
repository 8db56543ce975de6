/*
 * One refund type entry, a display name and an id, as Gson reads it from the JSON.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @describe 退款申请类型Model
 */
public class SolvingRefundTypeModel extends BaseModel {

    /**
     * There are no initializers here, so a field is null when Gson finds no key for it.
     */
    @SerializedName("refundname")
    private String refundName;
    @SerializedName("refundid")
    private String refundId;

    public SolvingRefundTypeModel(String refundName, String refundId) {
        this.refundName = refundName;
        this.refundId = refundId;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
