/*
 * Read-only model of a refund application, filled only by Gson from the keys leftdays, applydate,
 * applyreason, account, refund, orderno and reviewid. There are no setters and no constructor, so
 * values change only through deserialization. Every field stays a String exactly as sent,
 * including the refund amount and the day count, and nothing is parsed or checked here.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 营业厅详情
 */
public class RefundVendorDetail extends BaseModel {

    /**
     * 到期时间
     */
    @SerializedName("leftdays")
    private String leftDays;

    /**
     * 申请时间
     */
    @SerializedName("applydate")
    private String applyDate;

    /**
     * 申请理由
     */
    @SerializedName("applyreason")
    private String applyReason;

    /**
     * 营业厅账号
     */
    @SerializedName("account")
    private String account;

    /**
     * 退款金额
     */
    @SerializedName("refund")
    private String refund;

    /**
     * 订单号
     */
    @SerializedName("orderno")
    private String orderNo;

    /**
     * 复核id
     */
    @SerializedName("reviewid")
    private String reviewId;


    /**
     * Returns the "leftdays" text unparsed; null when the key is absent.
     */
    public String getLeftDays() {
        return leftDays;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getAccount() {
        return account;
    }

    /**
     * The refund amount as raw text, for example "12.50"; callers parse it if they need a number.
     */
    public String getRefund() {
        return refund;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returned as sent, with no format check; null if the response lacks "reviewid".
     */
    public String getReviewId() {
        return reviewId;
    }
}
