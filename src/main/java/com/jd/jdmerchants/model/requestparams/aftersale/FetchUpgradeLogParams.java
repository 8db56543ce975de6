/*
 * Carries the original service id and order id for a paged upgrade log query; paging values such
 * as limit and page come from BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchUpgradeLogParams extends BasePageDataParams {
	
	private String serviceid = "";//原服务单ID
	private String orderid = "";//原订单ID
	
	public FetchUpgradeLogParams() {
	}

	public FetchUpgradeLogParams(String serviceid, String orderid) {
		this.serviceid = serviceid;
		this.orderid = orderid;
	}
}
