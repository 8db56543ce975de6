/*
 * Built on the client, either empty and filled by setters or all at once through the
 * three-argument constructor, then sent with the refund. It has no getters.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One deduction row sent with the refund: amount, amount mode and fee type.
 */
public class RefundDeductionModel extends BaseModel {

    /**
     * The amount is text, so no rounding or number check happens here.
     */
    @SerializedName("amount")
    private String amount = "";

    @SerializedName("amounttype")
    private String amountType = "";

    @SerializedName("cutreftype")
    private String cutrefType = "";

    /**
     * With this constructor all three values stay empty strings until their setters run.
     */
    public RefundDeductionModel() {
    }

    public RefundDeductionModel(String amount, String amountType, String cutrefType) {
        this.amount = amount;
        this.amountType = amountType;
        this.cutrefType = cutrefType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setCutrefType(String cutrefType) {
        this.cutrefType = cutrefType;
    }
}
