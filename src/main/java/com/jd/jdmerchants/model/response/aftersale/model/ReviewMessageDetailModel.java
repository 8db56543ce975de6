/*
 * Read-only review record for one service order: the remark, who reviewed it (account and name)
 * and when, all as text.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * The review message of a service order.
 */
public class ReviewMessageDetailModel extends BaseModel {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("reviewremark")
    private String reviewRemark = "";

    /**
     * The account and the display name are separate fields; neither is derived from the other.
     */
    @SerializedName("revieweraccount")
    private String reviewerAccount = "";

    @SerializedName("reviewname")
    private String reviewName = "";

    /**
     * The review time stays a string, with no parsing or time zone handling.
     */
    @SerializedName("reviewtime")
    private String reviewTime = "";

    public String getServiceId() {
        return serviceId;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public String getReviewerAccount() {
        return reviewerAccount;
    }

    public String getReviewName() {
        return reviewName;
    }

    public String getReviewTime() {
        return reviewTime;
    }
}
