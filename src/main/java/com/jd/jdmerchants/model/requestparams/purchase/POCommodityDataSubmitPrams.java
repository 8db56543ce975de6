/*
 * Bundles a poid with a list of POCommoditySubmitPrams entries, which Gson names poid and
 * submitinfo. Only the constructor sets them, it stores the caller's list itself, and neither
 * field has an accessor.
 */
package com.jd.jdmerchants.model.requestparams.purchase;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

import java.util.ArrayList;

public class POCommodityDataSubmitPrams extends BaseParams {

	@SerializedName("poid")
	private String poId;	
	
	@SerializedName("submitinfo")
	private ArrayList<POCommoditySubmitPrams> list;

	public POCommodityDataSubmitPrams(String poId,
			ArrayList<POCommoditySubmitPrams> list) {
		this.poId = poId;
		this.list = list;
	}
	

}
