/*
 * Carries the data for an upgrade check step: service, ware and order ids, two tokens, an upgrade
 * id, a remark and a list of uploaded image strings. Unlike its annotated neighbours, no field has
 * @SerializedName, so under Gson the keys are the field names exactly as spelled, such as
 * upgradetoken. Renaming a field here would change its key.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

/**
 * 提交升级核验参数
 *
 */
public class SubmitUpgradeCheckoutParams extends BaseParams {

	private String serviceid; // 服务ID
	private String wareid; // 商品ID
	private String orderid;
	private String token; // 校验密钥
	private String upgradeid; // 升级id
	private String upgradetoken; // 升级核验密钥
	private String upremark; // 升级备注
	/**
	 * Holds string entries only, and the setter keeps the caller's list reference.
	 */
	private List<String> filelist; // 上传图片List

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public List<String> getFilelist() {
		return filelist;
	}

	public void setFilelist(List<String> filelist) {
		this.filelist = filelist;
	}

	public String getUpremark() {
		return upremark;
	}

	public void setUpremark(String upremark) {
		this.upremark = upremark;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getWareid() {
		return wareid;
	}

	public void setWareid(String wareid) {
		this.wareid = wareid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUpgradeid() {
		return upgradeid;
	}

	public void setUpgradeid(String upgradeid) {
		this.upgradeid = upgradeid;
	}

	public String getUpgradetoken() {
		return upgradetoken;
	}

	public void setUpgradetoken(String upgradetoken) {
		this.upgradetoken = upgradetoken;
	}

}
