/*
 * Holds the detail of one collection order, with every JSON key mapped onto a field through
 * SerializedName. Most string fields start as "", so an absent key gives an empty string rather
 * than null when the implicit no-arg constructor runs. The two time getters trim a leading "20"
 * from the stored dates. statusId alone is an int and can be compared with ORDER_STATUS_UNSETTLED.
 */
package com.jd.jdmerchants.model.response.brokerage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * <p>Summary: 回款单详情信息Model
 */

public class BrokerageOrderModel extends BaseModel {
    //未结算
    public static final int ORDER_STATUS_UNSETTLED = 21;

    @SerializedName("finid")
    private String orderId = "";

    @SerializedName("fintype")
    private String type = "";

    @SerializedName("finsubid")
    private String subOrderId = "";

    @SerializedName("finsubtype")
    private String subOrderType = "";

    @SerializedName("finstatus")
    private String status = "";

    @SerializedName("finstatusid")
    private int statusId;//未结算的statingId是21

    @SerializedName("remark")
    private String desc = "";

    @SerializedName("starttime")
    private String startTime = "";

    @SerializedName("endtime")
    private String endTime = "";

    @SerializedName("amount")
    private String amount = "";

    /**
     * The field name differs from its JSON key: it holds the value sent under receivedamount.
     */
    @SerializedName("receivedamount")
    private String needAmount = "";

    @SerializedName("leftamount")
    private String leftAmount = "";

    /**
     * Filled from the key finentity, not finentityid, which BrokerageOrderEntityModel uses.
     */
    @SerializedName("finentity")
    private String entityId = "";

    @SerializedName("finmode")
    private String mode = "";

    /**
     * Holds whatever arrives under finfrom, whatever the field name suggests.
     */
    @SerializedName("finfrom")
    private String invoice = "";

    @SerializedName("memo")
    private String memo = "";


    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getSubOrderType() {
        return subOrderType;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getDesc() {
        return desc;
    }

    public String getStartTime() {
        // The startsWith check limits the cut to a leading "20": "2019-05-20" becomes "19-05-20".
        // Plain replaceFirst would strip the first "20" anywhere, turning "19-05-20" into
        // "19-05-". Null is returned as is.
        return startTime != null && startTime.startsWith("20") ? startTime.replaceFirst("20","") : startTime;
    }

    public String getEndTime() {
        // Same rule as getStartTime: only a leading "20" is dropped, and null passes through
        // unchanged.
        return endTime != null && endTime.startsWith("20") ? endTime.replaceFirst("20","") : endTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getNeedAmount() {
        return needAmount;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getMode() {
        return mode;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getMemo() {
        return memo;
    }
}
