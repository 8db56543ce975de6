/*
 * Holds the detail of one work order: content, status, related order and product, times,
 * satisfaction, business type and a reply flag, all parsed by Gson. Every String field starts as
 * an empty string, isReply as 0 and the business-type list as null, so an unset text field reads
 * as empty rather than null. Only getVcTime changes its value; the other getters return fields as
 * stored.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class WorkOrderDetailModel extends BaseModel {

    @SerializedName("woid")
    private String orderId = "";

    @SerializedName("wocontent")
    private String content = "";

    /**
     * Keys differ from field names: wono fills orderNo, orderno fills subOrderId, and wotype and
     * wotypeid fill status and statusId, so match by the annotation, not the getter.
     */
    @SerializedName("wono")
    private String orderNo = "";

    @SerializedName("wotype")
    private String status = "";

    @SerializedName("wotypeid")
    private String statusId = "";

    @SerializedName("orderno")
    private String subOrderId = "";

    @SerializedName("skuname")
    private String productName = "";

    @SerializedName("skuid")
    private String productId = "";

    //开立时间
    @SerializedName("wotime")
    private String woTime = "";

    @SerializedName("vctime")
    private String vcTime = "";

    @SerializedName("vcstartuptime")
    private String startupTime = "";

    @SerializedName("startupcontent")
    private String startupContent = "";

    @SerializedName("satisfaction")
    private String satisfaction = "";

    @SerializedName("busitype")
    private String businessType = "";

    @SerializedName("deptid")
    private String deptId = "";
    @SerializedName("isreply")
    private int isReply = 0;
    @SerializedName("wobusilist")
    private List<WorkOrderBusTypeModel> woBusiList;
    public String getOrderId() {
        return orderId;
    }

    public String getContent() {
        return content;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Drops a leading "20" only when the value starts with it, so "20xy-…" comes back as "xy-…".
     * replaceFirst removes the first match, which startsWith makes the leading one, and "20" has
     * no regex metacharacters. Null and other values return unchanged.
     */
    public String getVcTime() {
        return vcTime != null && vcTime.startsWith("20") ? vcTime.replaceFirst("20", "") : vcTime;
    }

    public String getStartupTime() {
        return startupTime;
    }

    public String getStartupContent() {
        return startupContent;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWoTime() {
        return woTime;
    }

    public void setWoTime(String woTime) {
        this.woTime = woTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public List<WorkOrderBusTypeModel> getWoBusiList() {
        return woBusiList;
    }

    public void setWoBusiList(List<WorkOrderBusTypeModel> woBusiList) {
        this.woBusiList = woBusiList;
    }
}
