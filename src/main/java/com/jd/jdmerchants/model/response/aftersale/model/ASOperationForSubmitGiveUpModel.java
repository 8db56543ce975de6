/*
 * Adds one free-text cancel reason remark, sent under the Gson key "cancelreasonremark", on top of
 * whatever the base submission model holds.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

public class ASOperationForSubmitGiveUpModel extends BaseASOperationForSubmitModel {
    // 原因备注
    @SerializedName("cancelreasonremark")
    private String cancelReasonRemark;

    public void setCancelReasonRemark(String remark){
        this.cancelReasonRemark = remark;
    }

    public String getCancelReasonRemark() {
        return cancelReasonRemark;
    }

    @Override
    public String toString() {
        return "ASOperationForSubmitGiveUpModel{" +
            "cancelReasonRemark='" + cancelReasonRemark + '\'' +
            '}';
    }
}
