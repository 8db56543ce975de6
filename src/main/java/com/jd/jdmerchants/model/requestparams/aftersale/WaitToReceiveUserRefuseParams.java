/*
 * Holds a memo text and a service id for the user-refuse request. Both default to empty strings,
 * and the no-argument constructor keeps those until the setters run.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class WaitToReceiveUserRefuseParams extends BaseParams {

	private String servicememoinfo = "";
    private String serviceid = "";

    public WaitToReceiveUserRefuseParams() {
	}
    
    /**
     * Argument order is memo first, then service id.
     */
    public WaitToReceiveUserRefuseParams(String servicememoinfo,String serviceid) {
    	this.servicememoinfo=servicememoinfo;
    	this.serviceid=serviceid;
	}
    
    public String getServicememoinfo() {
		return servicememoinfo;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServicememoinfo(String servicememoinfo) {
		this.servicememoinfo = servicememoinfo;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}
}
