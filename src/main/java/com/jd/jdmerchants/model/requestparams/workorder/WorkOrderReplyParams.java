/*
 * Gathers one reply to a work order: the order's id and number, the ids and names of its first-
 * and second-level problem categories, the subject id, a reply flag, the reply text and any
 * attached files. The class declares no constructor, so callers get the default empty one and fill
 * each field through its setter. With Gson, each field is written under the lowercase key in its
 * annotation.
 */
package com.jd.jdmerchants.model.requestparams.workorder;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderHistoryModel;

import java.util.List;

/**
 * 工单回复参数
 * 
 */
public class WorkOrderReplyParams extends BaseParams {

    /**
     * 工单id
     */
    @SerializedName("woid")
    private String orderId;

    /**
     * 工单编号
     */
    @SerializedName("wono")
    private String orderNo;

    /**
     * 问题大类ID
     */
    @SerializedName("wofirbusiid")
    private String wofirbusiid;

    /**
     * 问题分类ID
     */
    @SerializedName("wosecbusiid")
    private String wosecbusiid;

    /**
     * 大类名称
     */
    @SerializedName("wofirbusiname")
    private String wofirbusiname;

    /**
     * 小类名称
     */
    @SerializedName("wosecbusiname")
    private String wosecbusiname;

    /**
     * Reply flag, sent as isreply; being an int, it is 0 until setIsreply is called, while the
     * String and list fields start null.
     */
    @SerializedName("isreply")
    private int isreply;

    /**
     * 工单主体ID
     */
    @SerializedName("wotypeid")
    private String wotypeid;

    /**
     * 附件列表
     */
    @SerializedName("filelist")
    private List<WorkOrderHistoryModel.File> filelist;

    /**
     * The reply text goes out under the key replycontent, though the field and its accessors are
     * named content.
     */
    @SerializedName("replycontent")
    private String content;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWofirbusiid() {
        return wofirbusiid;
    }

    public void setWofirbusiid(String wofirbusiid) {
        this.wofirbusiid = wofirbusiid;
    }

    public String getWosecbusiid() {
        return wosecbusiid;
    }

    public void setWosecbusiid(String wosecbusiid) {
        this.wosecbusiid = wosecbusiid;
    }

    public String getWofirbusiname() {
        return wofirbusiname;
    }

    public void setWofirbusiname(String wofirbusiname) {
        this.wofirbusiname = wofirbusiname;
    }

    public String getWosecbusiname() {
        return wosecbusiname;
    }

    public void setWosecbusiname(String wosecbusiname) {
        this.wosecbusiname = wosecbusiname;
    }

    public int getIsreply() {
        return isreply;
    }

    public void setIsreply(int isreply) {
        this.isreply = isreply;
    }

    public String getWotypeid() {
        return wotypeid;
    }

    public void setWotypeid(String wotypeid) {
        this.wotypeid = wotypeid;
    }

    public List<WorkOrderHistoryModel.File> getFilelist() {
        return filelist;
    }

    /**
     * Stores the caller's list itself, so entries added to it before serialization are sent too;
     * its elements are WorkOrderHistoryModel.File, the type used by the work-order history model.
     */
    public void setFilelist(List<WorkOrderHistoryModel.File> filelist) {
        this.filelist = filelist;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
