/*
 * Parameters for loading one after-sale service order's detail: application and service order ids,
 * token, goods id and service state. Every field can be set at once by the five-argument
 * constructor or one at a time through setters. The class exposes no getters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class FetchAfterSaleServiceOrderDetailParams extends BaseParams {

    private String applicationid;
    private String serviceid;
    private String token;
    private String skuid;
    private String servicestate;

    public FetchAfterSaleServiceOrderDetailParams() {
    }

    /**
     * All five parameters are Strings, so swapped arguments still compile. The order is
     * applicationid, serviceid, token, skuid, servicestate.
     */
    public FetchAfterSaleServiceOrderDetailParams(String applicationid, String serviceid, String token, String skuid, String servicestate) {
        this.applicationid = applicationid;
        this.serviceid = serviceid;
        this.token = token;
        this.skuid = skuid;
        this.servicestate = servicestate;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setServicestate(String servicestate) {
        this.servicestate = servicestate;
    }
}
