/*
 * Carries six identifiers for deciding the operation type of a plan: service id, token,
 * application type id, SKU id, service state and review type id. It does not extend BaseParams,
 * and its only constructor requires all six values.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

/**
 * 方案-判断作业类型接口请求参数实体类
 */
public class PlanToCheckOperationTypeParams {

    /**
     * 服务单id
     */
    private String serviceid;

    /**
     * 服务单token
     */
    private String token;

    /**
     * 申请类型ID
     */
    private String applicationid;

    /**
     * 商品skuId
     */
    private String skuid;

    /**
     * 服务单状态
     */
    private String servicestate;

    /**
     * 审核类型id
     */
    private String reviewtypeid;

    /**
     * Stores the arguments in the order given, with no checks. All are Strings, so putting service
     * state and review type id in the right places is up to the caller, and any of them may be
     * null.
     */
    public PlanToCheckOperationTypeParams(String serviceid, String token, String applicationid, String skuid, String servicestate, String reviewtypeid) {
        this.serviceid = serviceid;
        this.token = token;
        this.applicationid = applicationid;
        this.skuid = skuid;
        this.servicestate = servicestate;
        this.reviewtypeid = reviewtypeid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApplicationid() {
        return applicationid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getServicestate() {
        return servicestate;
    }

    public void setServicestate(String servicestate) {
        this.servicestate = servicestate;
    }

    /**
     * Returns the review type id exactly as it was set or constructed.
     */
    public String getReviewtypeid() {
        return reviewtypeid;
    }

    public void setReviewtypeid(String reviewtypeid) {
        this.reviewtypeid = reviewtypeid;
    }

}
