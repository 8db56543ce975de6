/*
 * Carries one extra charge or credit entry of a refund as an id and a value string bound to JSON
 * keys.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @describe 退款申请-其他增减费用Model
 */
public class SolvingRefundOtherMoneyModel extends BaseModel {
    /**
     * With only a two-argument constructor, Gson skips these "" initializers, so a missing key
     * leaves the field null.
     */
    @SerializedName("othermoneyid")
    private String otherMoneyId = "";
    @SerializedName("othermoneyval")
    private String otherMoneyValue = "";

    public SolvingRefundOtherMoneyModel(String otherMoneyId, String otherMoneyValue) {
        this.otherMoneyId = otherMoneyId;
        this.otherMoneyValue = otherMoneyValue;
    }

    public String getOtherMoneyId() {
        return otherMoneyId;
    }

    public void setOtherMoneyId(String otherMoneyId) {
        this.otherMoneyId = otherMoneyId;
    }

    public String getOtherMoneyValue() {
        return otherMoneyValue;
    }

    public void setOtherMoneyValue(String otherMoneyValue) {
        this.otherMoneyValue = otherMoneyValue;
    }
}
