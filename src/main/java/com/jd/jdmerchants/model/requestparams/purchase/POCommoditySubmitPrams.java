/*
 * One entry of the submitinfo list in POCommodityDataSubmitPrams, holding skuid, productcount and
 * provinceid as Gson-named strings. The fields are write-only and start null, and the count is a
 * string, so callers must format it.
 */
package com.jd.jdmerchants.model.requestparams.purchase;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class POCommoditySubmitPrams extends BaseParams {

	@SerializedName("skuid")
	private String skuId;	
	
	@SerializedName("productcount")
	private String productCount;
	
	@SerializedName("provinceid")
	private String provinceId;

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	
	

}
