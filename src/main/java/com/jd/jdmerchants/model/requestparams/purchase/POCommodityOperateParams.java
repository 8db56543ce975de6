/*
 * Carries a prodid and skuid pair under those Gson names. Only the two-argument constructor can
 * set them, and the no-argument constructor leaves both null.
 */
package com.jd.jdmerchants.model.requestparams.purchase;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 采购单商品下拉或上拉请求
 */
public class POCommodityOperateParams extends BaseParams {

	@SerializedName("prodid")
	private String prodId;

	@SerializedName("skuid")
	private String skuId;

	public POCommodityOperateParams() {

	}

	public POCommodityOperateParams(String prodId, String skuId) {
		this.prodId = prodId;
		this.skuId = skuId;
	}

}
