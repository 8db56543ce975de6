/*
 * Carries the service id and token for an exchange-handling request, optionally with an
 * application type id and a SKU id. It does not extend BaseParams and offers setters but no
 * getters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

/**
 * 换货处理接口请求参数实体类
 */
public class FetchSolvingReplaceParams {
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

    public FetchSolvingReplaceParams(){}

    /**
     * Leaves applicationid and skuid null; use the four-argument form or the setters when those
     * are needed.
     */
    public FetchSolvingReplaceParams(String serviceId, String token){
        this.serviceid = serviceId;
        this.token = token;
    }

    /**
     * Maps each camel-case argument onto the matching all-lowercase field.
     */
    public FetchSolvingReplaceParams(String serviceId, String token, String applicationId, String skuId){
        this.serviceid = serviceId;
        this.token = token;
        this.applicationid = applicationId;
        this.skuid = skuId;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
