/*
 * Carries the identifiers for a service order detail request: service id, application type id,
 * service state and token, set through the constructor or the setters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 抓取服务单详情接口的请求参数实体类
 */
public class FetchServiceOrderDetailParams extends BaseParams{

    private String serviceid;        //服务单id
    private String applicationid;    //申请类型ID
    private String servicestate;     //服务单状态
    private String token;            //服务单token

    /**
     * Leaves every field null, unlike the request classes here that default their fields to empty
     * strings.
     */
    public FetchServiceOrderDetailParams() {
    }

    /**
     * The argument order is id, application type, state, token. ReviewMessageDetailParams takes
     * the same four values with the token second, and since all are Strings, a misordered call
     * compiles silently.
     */
    public FetchServiceOrderDetailParams(String serviceid, String applicationid, String servicestate, String token) {
        this.serviceid = serviceid;
        this.applicationid = applicationid;
        this.servicestate = servicestate;
        this.token = token;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
