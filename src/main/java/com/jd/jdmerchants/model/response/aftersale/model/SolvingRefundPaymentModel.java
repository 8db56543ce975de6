/*
 * Describes one payment entry as name, value, amount type and cutref type strings, each bound to a
 * JSON key, with plain accessors.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class SolvingRefundPaymentModel extends BaseModel{

    /**
     * The four-argument constructor is the only one, so Gson cannot run these "" initializers and
     * a missing key leaves its field null; direct construction sets every field from the
     * arguments.
     */
    @SerializedName("paymentname")
    private String paymentName = "";
    @SerializedName("paymentval")
    private String paymentValue = "";
    /**
     * paymentAmountType and paymentCutrefType are stored exactly as received, and nothing in this
     * class checks them.
     */
    @SerializedName("paymentamounttype")
    private String paymentAmountType = "";
    @SerializedName("paymentcutreftype")
    private String paymentCutrefType = "";

    public SolvingRefundPaymentModel(String paymentName, String paymentValue, String paymentAmountType, String paymentCutrefType) {
        this.paymentName = paymentName;
        this.paymentValue = paymentValue;
        this.paymentAmountType = paymentAmountType;
        this.paymentCutrefType = paymentCutrefType;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getPaymentAmountType() {
        return paymentAmountType;
    }

    public void setPaymentAmountType(String paymentAmountType) {
        this.paymentAmountType = paymentAmountType;
    }

    public String getPaymentCutrefType() {
        return paymentCutrefType;
    }

    public void setPaymentCutrefType(String paymentCutrefType) {
        this.paymentCutrefType = paymentCutrefType;
    }
}
