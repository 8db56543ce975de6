/*
 * Describes one to-do entry that Gson fills from JSON. It carries an id code, a display name, a
 * count kept as text, a filter id and name, a sort position and an optional list of extra filters.
 * Instances can also be built by hand through the four-argument constructor, with the remaining
 * fields left at their defaults. compareTo orders entries by pos alone, so a sorted list follows
 * the server's positions.
 */
package com.jd.jdmerchants.model.response.main.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * 待办
 */

public class BacklogModel extends BaseModel implements Comparable<BacklogModel> {

    /**
     * Fixed codes that backlogId can hold; the number itself is the key, so each new entry needs
     * an unused value.
     */
    public static final int BACKLOG_ID_WAIT_REPORT_PURCHASE_ORDER = 11; // 待上报采购订单
    public static final int BACKLOG_ID_RETURN_ORDER = 12; // 退货单

    public static final int BACKLOG_ID_WAIT_CONFIRM_BILL_ORDER = 21; // 待确认帐单单
    public static final int BACKLOG_ID_WAIT_CONFIRM_BROKERAGE_ORDER = 22; // 待确认返佣单
    public static final int BACKLOG_ID_PAYABLE_DETAIL = 23; // 应付明细
    public static final int BACKLOG_ID_REJECT_PRODUCT_INFO = 31; //驳回商品信息

    public static final int BACKLOG_ID_WAIT_HANDLE_WORK_ORDER = 41; //待处理工单
    public static final int BACKLOG_ID_PLAN_TO_CHECK = 42; //自查中
    public static final int BACKLOG_ID_SOLVING_PROCESS = 43; //解决中

    public static final int BACKLOG_ID_VENDOR_STOCK = 51; //商家库存
    public static final int BACKLOG_ID_VENDOR_DELIVERY = 52; //商家发货
    public static final int BACKLOG_ID_VENDOR_REFUND = 53; //商家退款

    public static final int BACKLOG_ID_WAIT_REPLY_ADVISORY = 61; //待回复的咨询

    @SerializedName("backlogname")
    private String backlogName = "";
    @SerializedName("backlogid")
    private int backlogId = -1;
    @SerializedName("backlogcount")
    private String backlogCount = "";  //云端返回来的是字符串类型
    @SerializedName("backlogfilterid")
    private String filterId = "";
    @SerializedName("backlogfiltername")
    private String filterName = "";
    @SerializedName("backlogpos")
    private int pos; // 排序
    @SerializedName("backlogextension")
    private List<FuncExtFilterModel> extFilterModelList; // 扩展参数

    /**
     * Sets only name, id, count and pos; filterId and filterName keep their empty defaults, and
     * the extension list stays null.
     */
    public BacklogModel(String backlogName, int backlogId, String backlogCount, int pos) {
        this.backlogName = backlogName;
        this.backlogId = backlogId;
        this.backlogCount = backlogCount;
        this.pos = pos;
    }

    public String getBacklogName() {
        return backlogName;
    }

    public int getBacklogId() {
        return backlogId;
    }

    public String getBacklogCount() {
        return backlogCount;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getPos() {
        return pos;
    }

    public void setBacklogName(String backlogName) {
        this.backlogName = backlogName;
    }

    public void setBacklogId(int backlogId) {
        this.backlogId = backlogId;
    }

    public void setBacklogCount(String backlogCount) {
        this.backlogCount = backlogCount;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<FuncExtFilterModel> getExtFilterModelList() {
        return extFilterModelList;
    }

    public void setExtFilterModelList(List<FuncExtFilterModel> extFilterModelList) {
        this.extFilterModelList = extFilterModelList;
    }

    /**
     * The extension list is left out of this text.
     */
    @Override
    public String toString() {
        return "BacklogModel{" +
                "backlogName='" + backlogName + '\'' +
                ", backlogId=" + backlogId +
                ", backlogCount='" + backlogCount + '\'' +
                ", filterId='" + filterId + '\'' +
                ", filterName='" + filterName + '\'' +
                ", pos=" + pos +
                '}';
    }

    /**
     * Orders by ascending pos only, so two entries with the same pos compare as 0 even when their
     * ids differ.
     */
    @Override
    public int compareTo(@NonNull BacklogModel backlogModel) {
        return (this.getPos() - backlogModel.getPos());
    }
}
