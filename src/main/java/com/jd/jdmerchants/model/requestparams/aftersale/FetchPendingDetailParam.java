/*
 * Carries a service order id and its token for a pending-detail request. Both default to empty
 * strings, so the no-argument constructor leaves them non-null, and since there are no accessors
 * the values are fixed once built.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class FetchPendingDetailParam extends BaseParams {
    //服务单id
    private String serviceid = "";
    //服务单token
    private String token = "";

    public FetchPendingDetailParam() {
	}

	public FetchPendingDetailParam(String serviceid, String token) {
		this.serviceid = serviceid;
		this.token = token;
	}   
}
