/*
 * Carries two id-and-token pairs, one for the original service order and one for the upgrade
 * application. All four default to empty strings and have no accessors, so the four-argument
 * constructor is the only way to fill them.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class FetchUpgradeDetailParams extends BaseParams {
    //服务单ID
	private String serviceid = "";
    //服务单token
    private String token = "";
    //申请单ID
    private String upgradeid = "";
    //申请单token
    private String upgradetoken = "";

    public FetchUpgradeDetailParams() {
	}

	public FetchUpgradeDetailParams(String serviceid, String token,
			String upgradeid, String upgradetoken) {
		this.serviceid = serviceid;
		this.token = token;
		this.upgradeid = upgradeid;
		this.upgradetoken = upgradetoken;
	}
}
