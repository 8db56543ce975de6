/*
 * Read-only tracking step giving when it happened, what was done and who did it. All three are
 * plain text, and the time is not parsed here.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One tracking entry of the customer's order.
 */
public class TrackOrderDetailModel extends BaseModel {

    @SerializedName("executetime")
    private String executeTime = "";

    @SerializedName("executedesc")
    private String executeDesc = "";

    @SerializedName("executor")
    private String executor = "";

    public String getExecuteTime() {
        return executeTime;
    }

    public String getExecuteDesc() {
        return executeDesc;
    }

    public String getExecutor() {
        return executor;
    }
}
