/*
 * Holds one entry of an after-sale service log as Gson maps it from JSON: a review time, the
 * executor, a description, a type and a company, each a plain String read from its lower-case key.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class TrackDeliveryDetailModel extends BaseModel {
    /**
     * Each field starts as an empty string, and Gson builds this class through its implicit
     * no-argument constructor, so a key missing from the JSON leaves "" rather than null; only an
     * explicit JSON null or a setter call stores null.
     */
    @SerializedName("reviewtime")
    private String reviewTime = "";

    @SerializedName("executor")
    private String executor = "";

    @SerializedName("executedesc")
    private String executeDesc = "";

    @SerializedName("executetype")
    private String executeType = "";

    @SerializedName("executecompany")
    private String executeCompany = "";

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getExecuteDesc() {
        return executeDesc;
    }

    public void setExecuteDesc(String executeDesc) {
        this.executeDesc = executeDesc;
    }

    public String getExecuteType() {
        return executeType;
    }

    public void setExecuteType(String executeType) {
        this.executeType = executeType;
    }

    public String getExecuteCompany() {
        return executeCompany;
    }

    public void setExecuteCompany(String executeCompany) {
        this.executeCompany = executeCompany;
    }
}
