/*
 * Pairs one address id with its level, so a list of these can describe an address level by level,
 * as SubmitSolvingReplaceParams does with its address list.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 提交的用户地址
 */
public class SubmitCustomerAddressModel extends BaseModel {
	@SerializedName("addresslevel")
	private String addressLevel;   // 地址等级  0: 省  1:市  2:区 3:街道
	@SerializedName("addressid")
	private String addressId; // 地址ID

	/**
	 * Both values are strings, so the level is passed as text such as "0" or "1", not as a number.
	 */
	public SubmitCustomerAddressModel(String addressLevel, String addressId) {
		this.addressLevel = addressLevel;
		this.addressId = addressId;
	}

	public String getAddressLevel() {
		return addressLevel;
	}

	public void setAddressLevel(String addressLevel) {
		this.addressLevel = addressLevel;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
}
