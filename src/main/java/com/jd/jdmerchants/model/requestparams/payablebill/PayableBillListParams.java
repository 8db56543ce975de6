/*
 * Holds the filter and paging values for a payable bill list request as plain strings, with no
 * checks or conversion. The no-argument constructor leaves page at "1", limit at "10" and every
 * other field null.
 */
package com.jd.jdmerchants.model.requestparams.payablebill;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 应付账清账单列表参数
 */
public class PayableBillListParams extends BaseParams {

	/**
	 * These four codes are fixed strings. Nothing in this class checks that status, receipttype or
	 * searchtype holds one of them, so callers must pass them to the setters themselves.
	 */
	public static final String STATUS_OPEN = "1";//单据状态-未结算
	public static final String TYPE_PURCHASE = "2";//单据状态-采购方式
	public static final String TYPE_SEARCH_NO = "0";//查询方式 单据单号
	public static final String TYPE_SEARCH_ORDER_NO = "1";//查询方式 关联单号
	
	/**
	 * Page and limit are strings, so callers with numbers must convert them first. These defaults
	 * survive only with the no-argument constructor, because the other constructor overwrites
	 * them, even with null.
	 */
	private String page = "1";
	private String limit = "10";
	private String receipttype;
	private String startdate;
	private String enddate;
	private String searchno;
	private String status;
	private String searchtype;
	
	public PayableBillListParams() {}
	
	/**
	 * Stores each argument as given, null included, and never touches searchtype, which stays null
	 * until setSearchtype is called.
	 */
	public PayableBillListParams(String page, String limit, String receipttype,
			String startdate, String enddate, String searchno, String status) {
		this.page = page;
		this.limit = limit;
		this.receipttype = receipttype;
		this.startdate = startdate;
		this.enddate = enddate;
		this.searchno = searchno;
		this.status = status;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getReceipttype() {
		return receipttype;
	}

	public void setReceipttype(String receipttype) {
		this.receipttype = receipttype;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getSearchno() {
		return searchno;
	}

	public void setSearchno(String searchno) {
		this.searchno = searchno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSearchtype() {
		return searchtype;
	}

	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}

}
