/*
 * Bundles an upgrade submission with the same kinds of data as SolvingUpgradeParams: service, ware
 * and order ids, a reason id, a remark, a file list, a search type and a system version. It has no
 * @SerializedName annotations, so under Gson the lowercase field names themselves serve as keys.
 * Here sysversion has a getter and a setter and starts null instead of "", so the two classes
 * differ for that field when it is never set.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

/**
 * 提交升级到JD参数
 *
 */
public class SubmitUpgradeToJDParams extends BaseParams {

	private String serviceid; // 服务ID
	private String wareid; // 商品ID
	private String orderid;
	private String upreasonid; // 升级原因ID
	private String upremark; // 升级备注
	private List<String> filelist; // 上传图片List
	private String vcsearchtype; // 查询方式
	private String sysversion;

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

	public String getUpreasonid() {
		return upreasonid;
	}

	public void setUpreasonid(String upreasonid) {
		this.upreasonid = upreasonid;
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

	public String getVcsearchtype() {
		return vcsearchtype;
	}

	public void setVcsearchtype(String vcsearchtype) {
		this.vcsearchtype = vcsearchtype;
	}

	public String getSysversion() {
		return sysversion;
	}

	public void setSysversion(String sysversion) {
		this.sysversion = sysversion;
	}


}
