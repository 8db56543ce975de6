/*
 * Parameters for fetching a customer's account info on an after-sale order: the application and
 * service order ids, plus an optional token. The two-argument constructor leaves token null.
 * Because token has no setter, the three-argument constructor is the only way to supply it, while
 * the ids can still be changed later through setters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

/**
 *
 *  获取客户帐号参数
 *
 */
public class FetchAfterSaleAccountInfoParams extends BaseParams {

    private String applicationid;//申请单编号
    private String serviceid;//服务单编号
    private String token;//验证码

    public FetchAfterSaleAccountInfoParams(String applicationid, String serviceid) {
        this.applicationid = applicationid;
        this.serviceid = serviceid;
    }

    public FetchAfterSaleAccountInfoParams(String applicationid, String serviceid, String token) {
        this.applicationid = applicationid;
        this.serviceid = serviceid;
        this.token = token;
    }

    public FetchAfterSaleAccountInfoParams() {
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }
}
