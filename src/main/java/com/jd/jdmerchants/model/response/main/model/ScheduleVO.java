/*
 * One entry in the header summary of pending work: a category id, name and link plus a label and
 * count of outstanding items, all as strings. setupScheduleVO fills these from a category model
 * and a backlog model. It also keeps the backlog model itself for later access through
 * getBacklogModel. The class is Serializable rather than a BaseModel, and toString leaves the
 * backlog model out.
 */
package com.jd.jdmerchants.model.response.main.model;

import java.io.Serializable;

/**
 * 我的 头部第一部分 对应值
 */

public class ScheduleVO implements Serializable {

    //    --订单待办（订单管理/订单处理，含京东售前未处理、无效订单待审核、自提单拒收待处理等待办 数量之和）、待提取、分批出库未处理、等待付款、等待确认收货
    public static final String ID_ORDER = "1";
    //--资金待办（售后处理-维权主action）  无待办数量
    public static final String ID_FINANCE = "2";
    //    --商品待办（商品-在线商品管理 商品审核数量之和+待接单之和）
    public static final String ID_GOODS = "3";
    //    --售后待办（售后管理/售后服务 售后申请列表售后待处理+转自营订单）
    public static final String ID_AFTER_SALE = "4";
    //    --客服待办（ 下发工单未处理数量 +咨询待处理（咨询系统，待回复）、追评待处理（售后追评）、投诉待处理（售后服务））
    public static final String ID_DIRECT_SERVICE = "5";
    //    --意见反馈   有待处理数量
    public static final String ID_FEEDBACK = "6";
    //   "fname": "订单待办",
//            "fid": "1",
//            "furl": "",
//            "backlog_name": "待处理",
//            "backlog_count": "2"
    private String fname = "";
    private String fid = "";
    private String furl = "";
    private String backlogName = "";
    private String backlogCount = "";

    /**
     * Set only by setupScheduleVO or setBacklogModel. Both constructors leave it null, so
     * getBacklogModel can return null for an entry built any other way.
     */
    private BacklogModel mBacklogModel;

    public ScheduleVO() {

    }

    /**
     * Copies the five strings exactly as given, with none of the null-to-empty replacement that
     * setupScheduleVO applies.
     */
    public ScheduleVO(String fname, String fid, String furl, String backlogName, String backlogCount) {
        this.fname = fname;
        this.fid = fid;
        this.furl = furl;
        this.backlogName = backlogName;
        this.backlogCount = backlogCount;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getBacklogName() {
        return backlogName;
    }

    public void setBacklogName(String backlogName) {
        this.backlogName = backlogName;
    }

    public String getBacklogCount() {
        return backlogCount;
    }

    public void setBacklogCount(String backlogCount) {
        this.backlogCount = backlogCount;
    }

    public BacklogModel getBacklogModel() {
        return mBacklogModel;
    }

    public void setBacklogModel(BacklogModel mBacklogModel) {
        this.mBacklogModel = mBacklogModel;
    }

    @Override
    public String toString() {
        return "ScheduleVO{" +
                "fname='" + fname + '\'' +
                ", fid='" + fid + '\'' +
                ", furl='" + furl + '\'' +
                ", backlogName='" + backlogName + '\'' +
                ", backlogCount='" + backlogCount + '\'' +
                '}';
    }

    /**
     * Returns at once on a null category and leaves all fields as they were. Otherwise each
     * category string is copied with null turned into "". For example, fid "1" with fname null
     * gives fid "1" and fname "". The backlog model is stored first and then read directly for the
     * label and count, so it must not be null here, even though the category may be.
     */
    public void setupScheduleVO(BacklogCateModel backlogCateModel, BacklogModel backlogModel) {
        if (backlogCateModel == null) {
            return;
        }
        setFid(backlogCateModel.getFid() == null ? "" : backlogCateModel.getFid());
        setFname(backlogCateModel.getFname() == null ? "" : backlogCateModel.getFname());
        setFurl(backlogCateModel.getFurl() == null ? "" : backlogCateModel.getFurl());
        mBacklogModel = backlogModel;
        setBacklogName(mBacklogModel.getBacklogName() == null ? "" : mBacklogModel.getBacklogName());
        setBacklogCount(mBacklogModel.getBacklogCount() == null ? "" : mBacklogModel.getBacklogCount());
    }
}
