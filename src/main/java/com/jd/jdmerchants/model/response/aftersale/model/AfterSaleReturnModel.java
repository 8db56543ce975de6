/*
 * Holds after-sale return details as strings, set through the eight-argument constructor or the
 * setters. It has no @SerializedName annotations, so any Gson mapping would rely on the Java field
 * names. The two date getters pass the stored text through formatDateNoTime, while every other
 * getter returns its field unchanged.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

/**
 * 售后退货信息模型
 */
public class AfterSaleReturnModel extends BaseModel {
    private String hasReturnInfo = "";
    private String returnDesc = "";
    private String returnInfoUrl = "";
    private String returnStartTime = "";
    private String returnEndTime = "";
    private String returnCount = "";
    private String returnHasUsedTime = "";
    private String isReturnExpire = "";

    public AfterSaleReturnModel() {
    }

    /**
     * All eight parameters are Strings taken in field order, so swapping two arguments compiles
     * and silently stores values in the wrong fields. Null arguments replace the "" defaults.
     */
    public AfterSaleReturnModel(String hasReturnInfo, String returnDesc,
                                String returnInfoUrl, String returnStartTime, String returnEndTime,
                                String returnCount, String returnHasUsedTime, String isReturnExpire) {
        this.hasReturnInfo = hasReturnInfo;
        this.returnDesc = returnDesc;
        this.returnInfoUrl = returnInfoUrl;
        this.returnStartTime = returnStartTime;
        this.returnEndTime = returnEndTime;
        this.returnCount = returnCount;
        this.returnHasUsedTime = returnHasUsedTime;
        this.isReturnExpire = isReturnExpire;
    }

    public String getHasReturnInfo() {
        return hasReturnInfo;
    }

    public void setHasReturnInfo(String hasReturnInfo) {
        this.hasReturnInfo = hasReturnInfo;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getReturnInfoUrl() {
        return returnInfoUrl;
    }

    public void setReturnInfoUrl(String returnInfoUrl) {
        this.returnInfoUrl = returnInfoUrl;
    }

    /**
     * Returns formatDateNoTime applied to the stored value, not the raw field, so the result can
     * differ from what setReturnStartTime stored.
     */
    public String getReturnStartTime() {
        return formatDateNoTime(returnStartTime);
    }

    public void setReturnStartTime(String returnStartTime) {
        this.returnStartTime = returnStartTime;
    }

    /**
     * Like the start-time getter, this passes the end time through formatDateNoTime before
     * returning it.
     */
    public String getReturnEndTime() {
        return formatDateNoTime(returnEndTime);
    }

    public void setReturnEndTime(String returnEndTime) {
        this.returnEndTime = returnEndTime;
    }

    /**
     * returnCount and returnHasUsedTime are kept as two separate strings, with no count arithmetic
     * between them in this class.
     */
    public String getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(String returnCount) {
        this.returnCount = returnCount;
    }

    public String getIsReturnExpire() {
        return isReturnExpire;
    }

    public void setIsReturnExpire(String isReturnExpire) {
        this.isReturnExpire = isReturnExpire;
    }

    public String getReturnHasUsedTime() {
        return returnHasUsedTime;
    }

    public void setReturnHasUsedTime(String returnHasUsedTime) {
        this.returnHasUsedTime = returnHasUsedTime;
    }
}
