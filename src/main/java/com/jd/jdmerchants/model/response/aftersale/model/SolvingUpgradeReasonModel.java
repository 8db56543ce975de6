/*
 * Holds one upgrade reason, with id, name and description strings mapped from JSON keys.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @describe 升级申请填写-升级原因Model
 */
public class SolvingUpgradeReasonModel extends BaseModel {

    /**
     * No no-argument constructor exists, so when Gson builds the object these "" defaults may not
     * apply and missing keys can leave fields null.
     */
    @SerializedName("reasonid")
    private String reasonId = "";
    @SerializedName("reasonname")
    private String reasonName = "";
    @SerializedName("reasondesc")
    private String reasonDescribe = "";

    /**
     * Leaves reasonDescribe at its empty-string default.
     */
    public SolvingUpgradeReasonModel(String reasonId, String reasonName) {
        this.reasonId = reasonId;
        this.reasonName = reasonName;
    }

    /**
     * Sets all three fields from the arguments.
     */
    public SolvingUpgradeReasonModel(String reasonId, String reasonName, String reasonDescribe) {
        this.reasonId = reasonId;
        this.reasonName = reasonName;
        this.reasonDescribe = reasonDescribe;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    /**
     * Returns "" for objects made with the two-argument constructor unless a value is set later.
     */
    public String getReasonDescribe() {
        return reasonDescribe;
    }

    public void setReasonDescribe(String reasonDescribe) {
        this.reasonDescribe = reasonDescribe;
    }
}
