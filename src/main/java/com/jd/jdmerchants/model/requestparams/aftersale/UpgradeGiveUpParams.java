/*
 * Holds a service id, a check token, an upgrade id and an upgrade token. There are no getters or
 * setters, so values can be given only through the constructor.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

public class UpgradeGiveUpParams extends BaseParams {

	/**
	 * Every field defaults to "", so the no-argument constructor leaves none of them null.
	 */
	private String serviceid = ""; // 服务ID
	private String token = ""; // 校验密钥
	private String upgradeid = ""; // 升级ID
	private String upgradetoken = ""; // 升级密钥

	public UpgradeGiveUpParams() {
	}

	public UpgradeGiveUpParams(String serviceid, String token, String upgradeid, String upgradetoken) {
		this.serviceid = serviceid;
		this.token = token;
		this.upgradeid = upgradeid;
		this.upgradetoken = upgradetoken;
	}

}
