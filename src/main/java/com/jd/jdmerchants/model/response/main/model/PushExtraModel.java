/*
 * Holds the extra fields that come with a push message as plain strings, with getters, setters and
 * a toString for logging. None of the class-level string constants is read by any method here.
 * They are fixed codes that other code can compare against a model's fields.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

public class PushExtraModel extends BaseModel {

    /**
     * 工单临时信息
     */
    public static final String WORK_ORDER1 = "workOrderTemp";
    /**
     * 工单
     */
    public static final String WORK_ORDER2 = "worker_order_P";
    /**
     * 工单超时提醒
     */
    public static final String WORK_ORDER3 = "workOrderTimeoutNotice";
    /**
     * 公告
     */
    public static final String NOTICE = "notice_view_P";
    /**
     * 反馈
     */
    public static final String FEEDBACK = "feedback_P";
    /**
     * 反馈（新版）
     */
    public static final String FEEDBACK_H5 = "feedbackH5_P";
    /**
     * 售后处理（售前方案待审核 push）
     */
    public static final String AFTER_SALE_PLAN_TO_CHECK = "waitAuditNum_p";
    /**
     * Has no comment of its own and a key string different from AFTER_SALE_PLAN_TO_CHECK, so the
     * two constants never compare equal to each other.
     */
    public static final String AFTER_SALE_PLAN_TO_CHECK2 = "timeoutNum_p";
    /**
     * 售后处理（售后申请待处理 push）
     */
    public static final String AFTER_SALE_PROCESS = "";

    /**
     * 佣金（返利金单）待处理 push
     */
    public static final String BROKERAGE_ORDER = "discount_wait_count_P";

    /**
     * 厂商管理待处理 push
     */
    public static final String VENDOR_MANAGE = "dropship_P";

    /**
     * The single-digit value has the same form as the page-type codes described for type_id below.
     * Like the other constants, nothing in this class uses it.
     */
    public static final String TYPE_ENABLE = "2";
    /**
     * 接口标识
     */
    private String tmc = "";
    /**
     * 代办标识名称 例如 notice_view
     */
    private String mtpe = "";
    /**
     * 页面类型编号 1 WEB 2, APP
     */
    private String type_id = "";
    /**
     * mtpe 对应 的URL link
     */
    private String url = "";
    /**
     * APPID
     */
    private String bid = "";
    /**
     * 唯一标示， 后面取响应的 数 ，也会做相应的处理
     */
    private String busi_id = "";

    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * or a deserializer assigns a value. Setters store whatever they are given, including null.
     */
    public String getMtpe() {
        return mtpe;
    }

    public void setMtpe(String mtpe) {
        this.mtpe = mtpe;
    }

    public String getTmc() {
        return tmc;
    }

    public void setTmc(String tmc) {
        this.tmc = tmc;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getBusi_id() {
        return busi_id;
    }

    public void setBusi_id(String busi_id) {
        this.busi_id = busi_id;
    }

    @Override
    public String toString() {
        // Lists the six fields in a fixed order that differs from declaration order: bid and url
        // come before type_id. A null field prints as the text null, because string concatenation
        // converts it that way.
        return "PushExtraModel{" +
                "tmc='" + tmc + '\'' +
                ", mtpe='" + mtpe + '\'' +
                ", bid='" + bid + '\'' +
                ", url='" + url + '\'' +
                ", type_id='" + type_id + '\'' +
                ", busi_id='" + busi_id + '\'' +
                '}';
    }
}
