/*
 * Wraps the single purchasepriceid of a detail request. It can be passed to the constructor or set
 * later, and the no-argument constructor leaves it null until setPurchasepriceid is called.
 */
package com.jd.jdmerchants.model.requestparams.purchasepriceconfirm;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 采购询价单查询详情接口参数封装
 */
public class PurchasePriceConfirmDetailParams extends BaseParams {
	
	private String purchasepriceid;
	
	public PurchasePriceConfirmDetailParams(String purchasepriceid) {
		this.purchasepriceid = purchasepriceid;
	}
	
	public PurchasePriceConfirmDetailParams() {
	}

	public String getPurchasepriceid() {
		return purchasepriceid;
	}

	public void setPurchasepriceid(String purchasepriceid) {
		this.purchasepriceid = purchasepriceid;
	}

}
