/*
 * Carries a service id and a token. There are no accessors, so values come only through the
 * two-argument constructor; otherwise both stay empty strings.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class WaitToReceiveGoodsParams extends BaseParams {

	private String serviceid = "";
    private String token = "";

    
    public WaitToReceiveGoodsParams() {
	}
    
    public WaitToReceiveGoodsParams(String serviceid,String token) {
    	this.serviceid=serviceid;
    	this.token=token;
	}
    
}
