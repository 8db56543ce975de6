/*
 * Gson fills every field of one log entry from the answer's lowercase keys, and nothing sets them
 * again, so the entry is read-only once parsed.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One operation log entry of an upgrade application.
 */
public class UpgradeLogModel extends BaseModel {

    @SerializedName("relatedtype")
    private String relatedType = "";

    @SerializedName("operatedesc")
    private String operateDesc = "";

    @SerializedName("operatorname")
    private String operatorName = "";

    @SerializedName("operatoraccount")
    private String operatorAccount = "";

    /**
     * Kept as the server's text, with no date parsing, so any formatting is left to the caller.
     */
    @SerializedName("operatetime")
    private String operateTime = "";

    public String getRelatedType() {
        return relatedType;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorAccount() {
        return operatorAccount;
    }

    public String getOperateTime() {
        return operateTime;
    }
}
