/*
 * Holds review status, date range and search filters for a list request on top of
 * BasePageDataParams, each a string that starts empty. The setters and the full constructor store
 * values unchanged, with no date or code checks.
 */
package com.jd.jdmerchants.model.requestparams.purchasepriceconfirm;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * 采购询价单查询列表参数封装类
 */
public class PurchasePriceConfirmHomeParams extends BasePageDataParams {
	
	/**
	 * Plain codes only: nothing in this class checks searchtype against them.
	 */
	public static final String TYPE_SEARCH_PURCHASEPRICECONFIRM_SKUID = "0";//按SKUID搜索
	public static final String TYPE_SEARCH_PURCHASEPRICECONFIRM_APPLYNAME = "1";//按采购员搜索
	
	private String reviewstatus = "";//审核状态
	private String startdate = "";
	private String enddate = "";
	private String searchno = "";
	private String searchtype = "";
	
	/**
	 * Keeps every filter as an empty string rather than null.
	 */
	public PurchasePriceConfirmHomeParams() {}
	
	/**
	 * Assigns every filter as passed, so a null argument replaces the empty default with null.
	 */
	public PurchasePriceConfirmHomeParams(String reviewstatus, String startdate, String enddate,
			String searchno, String searchtype) {
		this.reviewstatus = reviewstatus;
		this.startdate = startdate;
		this.enddate = enddate;
		this.searchno = searchno;
		this.searchtype = searchtype;
	}
	
	public String getReviewstatus() {
		return reviewstatus;
	}
	public String getStartdate() {
		return startdate;
	}
	public String getEnddate() {
		return enddate;
	}
	public String getSearchno() {
		return searchno;
	}
	public String getSearchtype() {
		return searchtype;
	}
	public void setReviewstatus(String reviewstatus) {
		this.reviewstatus = reviewstatus;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public void setSearchno(String searchno) {
		this.searchno = searchno;
	}
	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}

	/**
	 * These static getters return the same constants as the public fields, so either form yields
	 * the same code.
	 */
	public static String getTypeSearchPurchasepriceconfirmApplyname() {
		return TYPE_SEARCH_PURCHASEPRICECONFIRM_APPLYNAME;
	}

	public static String getTypeSearchPurchasepriceconfirmSkuid() {
		return TYPE_SEARCH_PURCHASEPRICECONFIRM_SKUID;
	}
	
}
