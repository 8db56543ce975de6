/*
 * Wraps a list of BillModel.BillConfirmRequestModel entries so several bills can be confirmed in
 * one request. The list stays null until setBilllist is called.
 */
package com.jd.jdmerchants.model.requestparams.bill;

import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.bill.model.BillModel;

import java.util.List;

public class BillConfirmParams extends BaseParams {
	
	private List<BillModel.BillConfirmRequestModel> billlist;

	public List<BillModel.BillConfirmRequestModel> getBilllist() {
		return billlist;
	}

	public void setBilllist(List<BillModel.BillConfirmRequestModel> billlist) {
		this.billlist = billlist;
	}
}
