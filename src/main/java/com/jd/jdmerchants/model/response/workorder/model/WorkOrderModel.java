/*
 * Holds one row of the work-order list as parsed by Gson; most String fields start empty, and
 * getReplyTime trims a leading "20" from the reply time the same way
 * WorkOrderDetailModel.getVcTime does.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class WorkOrderModel extends BaseModel {

    public static final int ORDER_STATUS_UNREPLIED = 0;

    @SerializedName("woid")
    private String orderId = "";

    @SerializedName("wono")
    private String orderNo = "";

    @SerializedName("wocontent")
    private String content = "";

    @SerializedName("wotime")
    private String createTime = "";

    /**
     * Being an int, an unset type reads as 0, the same value as ORDER_STATUS_UNREPLIED.
     */
    @SerializedName("wotype")
    private int type;

    @SerializedName("wotypetype")
    private String typeName;

    @SerializedName("woprovider")
    private String provider = "";

    @SerializedName("woreplytime")
    private String replyTime = "";

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProvider() {
        return provider;
    }

    public String getReplyTime() {
        return replyTime != null && replyTime.startsWith("20") ? replyTime.replaceFirst("20", "") : replyTime;
    }

    /**
     * Labels type as typeId, leaves out typeName and prints replyTime untrimmed, so its text can
     * differ from getReplyTime.
     */
    @Override
    public String toString() {
        return "WorkOrderModel{" +
                "orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", typeId=" + type +
                ", provider='" + provider + '\'' +
                ", replyTime='" + replyTime + '\'' +
                '}';
    }
}
