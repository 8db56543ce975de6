/*
 * Parameters for fetching after-sale reasons for a service order and goods id, one level at a time
 * through parentid. The no-argument constructor leaves parentid null, which the field comment says
 * returns the top level. Passing a parent id asks for the entries beneath that parent.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class FetchAfterSaleServiceOrderReasonParams extends BaseParams {

    private String applicationid; //申请单号
    private String serviceid; //服务单号
    private String parentid; //父ID（NULL时取最上层数据）
    private String skuid; //京东商品编号


    public FetchAfterSaleServiceOrderReasonParams() {
    }

    public FetchAfterSaleServiceOrderReasonParams(String applicationid, String serviceid, String parentid, String skuid) {
        this.applicationid = applicationid;
        this.serviceid = serviceid;
        this.parentid = parentid;
        this.skuid = skuid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
