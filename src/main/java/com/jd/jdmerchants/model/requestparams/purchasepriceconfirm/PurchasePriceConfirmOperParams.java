/*
 * Holds purchaseid, type and memo for a review action. The only constructor sets all three, and
 * the setters can change them afterwards.
 */
package com.jd.jdmerchants.model.requestparams.purchasepriceconfirm;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 采购询价单审核接口参数封装
 */
public class PurchasePriceConfirmOperParams extends BaseParams {
	
	/**
	 * The static getters at the end return these same constants, and type is not checked against
	 * them, so any string passed in is kept.
	 */
	public static final String TYPE_APPRROVE = "1";//审核通过
	public static final String TYPE_REJECT = "0";//审核不通过
	
	private String purchaseid = "";
	private String type = "";
	/**
	 * The constructor always overwrites this empty default, with null if null is passed.
	 */
	private String	memo = "";
	
	public PurchasePriceConfirmOperParams(String purchaseid, String type, String memo) {
		this.purchaseid = purchaseid;
		this.type = type;
		this.memo = memo;
	}

	public String getPurchaseid() {
		return purchaseid;
	}

	public String getType() {
		return type;
	}

	public String getMemo() {
		return memo;
	}

	public void setPurchaseid(String purchaseid) {
		this.purchaseid = purchaseid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public static String getTypeApprrove() {
		return TYPE_APPRROVE;
	}

	public static String getTypeReject() {
		return TYPE_REJECT;
	}

}
