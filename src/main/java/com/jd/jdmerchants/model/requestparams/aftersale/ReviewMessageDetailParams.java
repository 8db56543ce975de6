/*
 * Carries the service id, token, application type id and service state for fetching the detail of
 * a review message.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 抓取审核留言信息详情的请求参数实体类
 */
public class ReviewMessageDetailParams extends BaseParams{

    private String serviceid;        //服务单id
    private String token;            //服务单token
    private String applicationid;    //申请类型ID
    private String servicestate;     //服务单状态

    /**
     * Leaves all four fields null until the setters are called.
     */
    public ReviewMessageDetailParams() {
    }

    /**
     * Takes the token second, whereas FetchServiceOrderDetailParams takes the same four Strings
     * with the token last; check the order when switching between them.
     */
    public ReviewMessageDetailParams(String serviceid, String token, String applicationid, String servicestate) {
        this.serviceid = serviceid;
        this.token = token;
        this.applicationid = applicationid;
        this.servicestate = servicestate;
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

    public String getServicestate() {
        return servicestate;
    }

    public void setServicestate(String servicestate) {
        this.servicestate = servicestate;
    }
}
