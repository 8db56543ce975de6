/*
 * Read-only record of one follow-up step, mapped field by field from lowercase JSON keys. It
 * covers which order and item the step concerns, and the first and second review reasons with the
 * result, reviewer and time. It also records who executed the step and when. All values, including
 * the state and the times, are plain text with no parsing.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One follow-up log entry of a service order.
 */
public class FollowOrderDetailModel extends BaseModel {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("orderno")
    private String orderNo = "";

    @SerializedName("currstate")
    private String currState = "";

    @SerializedName("wareid")
    private String wareId = "";

    /**
     * The first and second review reasons are separate fields; neither is derived from the other.
     */
    @SerializedName("firstreviewreason")
    private String firstReviewReason = "";

    @SerializedName("secondreviewreason")
    private String secondReviewReason = "";

    @SerializedName("reviewresult")
    private String reviewResult = "";

    @SerializedName("reviewer")
    private String reviewer = "";

    @SerializedName("reviewtime")
    private String reviewTime = "";

    /**
     * Execution is recorded apart from review, so the reviewer and the executor can differ.
     */
    @SerializedName("executor")
    private String executor = "";

    @SerializedName("executetime")
    private String executeTime = "";

    public String getServiceId() {
        return serviceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurrState() {
        return currState;
    }

    public String getWareId() {
        return wareId;
    }

    public String getFirstReviewReason() {
        return firstReviewReason;
    }

    public String getSecondReviewReason() {
        return secondReviewReason;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getExecutor() {
        return executor;
    }

    public String getExecuteTime() {
        return executeTime;
    }
}
