/*
 * Describes one ration rebate application as it arrives in JSON. Each field is bound to a
 * lowercase key by @SerializedName and has a plain getter and setter. Every field except
 * applyStatusId starts as the empty string, so until deserialization or a setter assigns it, its
 * getter returns "" rather than null. applyStatusId starts as null.
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class RationRebateModel extends BaseModel {

    /**
     * A public string compared as an exact literal, so changing any character, spelling included,
     * changes the result of every equality check made against it.
     */
    public static final String TYPE_CHECK_REVIEW = "PROVIDER_CHECK_REVIED";

    @SerializedName("applyno")
    private String applyNo = "";

    @SerializedName("createdate")
    private String createDate = "";

    @SerializedName("applystatus")
    private String applyStatus = "";

    @SerializedName("ruleno")
    private String ruleNo = "";

    @SerializedName("purchaser")
    private String purchaser = "";

    @SerializedName("fintype")
    private String finType = "";

    @SerializedName("fintypeid")
    private String finTypeId = "";

    @SerializedName("flowsign")
    private String flowSign = "";

    /**
     * Unlike the fields above it has no empty-string default, so getApplyStatusId returns null
     * when nothing has assigned it.
     */
    @SerializedName("applystatusid")
    private String applyStatusId;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getRuleNo() {
        return ruleNo;
    }

    public void setRuleNo(String ruleNo) {
        this.ruleNo = ruleNo;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getFinType() {
        return finType;
    }

    public void setFinType(String finType) {
        this.finType = finType;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

    public String getFlowSign() {
        return flowSign;
    }

    public void setFlowSign(String flowSign) {
        this.flowSign = flowSign;
    }

    public String getApplyStatusId() {
        return applyStatusId;
    }

    public void setApplyStatusId(String applyStatusId) {
        this.applyStatusId = applyStatusId;
    }
}
