/*
 * Serializable holder for one large-appliance repair record read by Gson: application, service,
 * SKU and order ids, plus review type, result, remark and state. All values stay strings exactly
 * as the response sent them. With private fields and no setters, nothing here changes them once
 * parsed.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LargeApplianceRepairDetailInfo implements Serializable {

    @SerializedName("applicationid")
    private String applicationId;

    @SerializedName("serviceid")
    private String serviceId;

    @SerializedName("skuid")
    private String skuId;

    @SerializedName("reviewtype")
    private String reviewType;

    @SerializedName("reviewresult")
    private String reviewResult;

    @SerializedName("reviewremark")
    private String reviewRemark;

    @SerializedName("state")
    private String state;

    @SerializedName("orderid")
    private String orderId;

    /**
     * Kept apart from orderId; the JSON key srcorderid fills this field, not orderId.
     */
    @SerializedName("srcorderid")
    private String sourceOrderId;

    public String getApplicationId() {
        return applicationId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public String getState() {
        return state;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSourceOrderId() {
        return sourceOrderId;
    }
}
