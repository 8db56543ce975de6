/*
 * Parameters for querying processing info already recorded for a service order. The constructor
 * fills the five scalar fields. The selected reasons and the service token come only through
 * setters, and servicestate has no setter, so it is set only by the constructor. Field names are
 * already lowercase and serve as the keys directly.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

/**
 *
 *  查询已存在的处理信息参数
 *
 */
public class FetchAfterSaleExistsOperationInfoParams extends BaseParams {

    private String reviewoperid;//处理状态参数
    private String serviceid;//服务单号
    private String token;//验证码（根据reviewoperid和serviceid生成）
    private String hope;//因商品有多属性时，同时需要提交hope参数，获取原因时原因对应处理信息 ID 传给申请单时 hope参数值
    private String servicestate;//服务单状态
    private List<Reason> reviewreason;//选中的原因ID列表



    private String servicetoken;//服务单token

    public void setServicetoken(String servicetoken) {
        this.servicetoken = servicetoken;
    }

    public FetchAfterSaleExistsOperationInfoParams() {
    }

    public FetchAfterSaleExistsOperationInfoParams(String reviewoperid, String serviceid, String token, String hope, String servicestate) {
        this.reviewoperid = reviewoperid;
        this.serviceid = serviceid;
        this.token = token;
        this.hope = hope;
        this.servicestate = servicestate;
    }

    /**
     * token is generated from reviewoperid and serviceid. Changing either of them through these
     * setters after setToken therefore leaves a token built for the old pair.
     */
    public void setReviewoperid(String reviewoperid) {
        this.reviewoperid = reviewoperid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHope(String hope) {
        this.hope = hope;
    }

    public void setReviewreason(List<Reason> reviewreason) {
        this.reviewreason = reviewreason;
    }

    public String getReviewoperid() {
        return reviewoperid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getToken() {
        return token;
    }

    public String getHope() {
        return hope;
    }

    /**
     * One selected reason, with a String id and an int level. It has no setters or getters, so its
     * values are fixed at construction.
     */
    public static class Reason{
        private String reasonid;
        private int reasonlevel;

        public Reason(String reasonid, int reasonlevel) {
            this.reasonid = reasonid;
            this.reasonlevel = reasonlevel;
        }
    }

    /**
     * Shows only the first four fields. servicestate, reviewreason and servicetoken are not
     * printed.
     */
    @Override
    public String toString() {
        return "FetchAfterSaleExistsOperationInfoParams{" +
                "reviewoperid='" + reviewoperid + '\'' +
                ", serviceid='" + serviceid + '\'' +
                ", token='" + token + '\'' +
                ", hope='" + hope + '\'' +
                '}';
    }
}
