/*
 * Holds one refund application's details as read from a response: sub and main numbers, current
 * state, order number, refund method and amount, account, bank, branch and apply time. Every field
 * is a String that defaults to "", so the getters return empty text instead of null when the
 * response omits a key.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 退款详情类的描述
 */
public class RefundDetailModel extends BaseModel {
    //子单号
    @SerializedName("subno")
    private String subNo="";
    //父单号
    @SerializedName("mainno")
    private String mainNo="";
    //申请退款单的当前状态
    @SerializedName("currstate")
    private String currentState="";
    //订单号
    @SerializedName("orderno")
    private String orderNo="";
    //退款方式
    @SerializedName("refundtype")
    private String refundType="";
    //退款金额
    @SerializedName("refundval")
    private String refundValue="";
    //退款账号
    @SerializedName("cardno")
    private String cardNo="";
    //银行名称
    @SerializedName("bankname")
    private String bankName="";
    //支行名称
    @SerializedName("branchname")
    private String branchName="";
    //申请时间
    @SerializedName("applytime")
    private String applyTime = "";

    public String getSubNo() {
        return subNo;
    }

    public String getMainNo() {
        return mainNo;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefundType() {
        return refundType;
    }

    /**
     * The amount is kept as the raw text sent, so any arithmetic needs the caller to parse it.
     */
    public String getRefundValue() {
        return refundValue;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
