/*
 * Pairs a balance reason id with its name, both Strings set by Gson or by the constructor.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 差异原因实体类.
 */
public class BalanceReasonModel extends BaseModel {
    @SerializedName("balancereasonid")
    private String balanceReasonId;
    @SerializedName("balancereasonname")
    private String balanceReasonName;

    /**
     * This is the only constructor, so code must supply both values. With no no-arg constructor,
     * Gson creates instances without calling it and sets the two fields straight from
     * balancereasonid and balancereasonname.
     */
    public BalanceReasonModel(String balanceReasonId, String balanceReasonName) {
        this.balanceReasonId = balanceReasonId;
        this.balanceReasonName = balanceReasonName;
    }

    public String getBalanceReasonId() {
        return balanceReasonId;
    }

    public void setBalanceReasonId(String balanceReasonId) {
        this.balanceReasonId = balanceReasonId;
    }

    public String getBalanceReasonName() {
        return balanceReasonName;
    }

    public void setBalanceReasonName(String balanceReasonName) {
        this.balanceReasonName = balanceReasonName;
    }
}
