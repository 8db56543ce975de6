/*
 * Adds a reject reason, sent as "rejectreason", to the inherited fields. Unlike most models here
 * it has a setter, and the reason stays empty until setRejectReason is called.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

/**
 * Form model for a reject submission: the reason the vendor entered.
 */
public class ASOperationForSubmitRejectModel extends BaseASOperationForSubmitModel {

    @SerializedName("rejectreason")
    private String rejectReason = "";

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
