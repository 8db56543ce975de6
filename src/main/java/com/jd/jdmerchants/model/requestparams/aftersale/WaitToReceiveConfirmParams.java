/*
 * Holds the form that confirms receipt of an after-sale return. It carries service and application
 * ids, the delivery fee, number and carrier, registration details, memo text and the list of
 * package items. Every field is a String except the item list. Each field has a Gson
 * @SerializedName, so its JSON key is the short lowercase name, not the Java name. The get/set
 * pairs do no checks, so any field left unset stays null.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;

import java.util.List;

public class WaitToReceiveConfirmParams extends BaseParams {
	
	/**
	 * The receiving side reads keys such as serviceid and applicationid. Renaming the Java field
	 * is harmless, but changing the annotation string changes the key on the wire.
	 */
	@SerializedName("serviceid")
    private String serviceId;
	
	@SerializedName("applicationid")
	private String applicationId;
	
	@SerializedName("deliveryfee")
	private String deliveryFee;
	
	@SerializedName("deliveryno")
	private String deliveryNo;
	
	@SerializedName("deliverycompany")
	private String deliveryCompany;
	
	/**
	 * Stored as packageId but sent under the key pack. The func, reg, regtypeid and regreason
	 * fields below also map short keys to longer Java names.
	 */
	@SerializedName("pack")
	private String packageId;
	
	@SerializedName("func")
	private String productFunc;

	@SerializedName("regtypeid")
	private String registerTypeId;

	@SerializedName("regreason")
	private String registerReason;
	
	/**
	 * Held as a String, not a boolean, so whatever flag text the caller sets is sent unchanged.
	 */
	@SerializedName("isattachment")
	private String isAttachment;
	
	@SerializedName("feature")
	private String feature;
	
	@SerializedName("servicememoinfo")
	private String serviceMemoInfo;
	
	@SerializedName("reg")
	private String register;
	
	/**
	 * Item models go out as a nested array under prodlist. The setter stores the caller's list
	 * reference, so later changes to that list show up in this object.
	 */
	@SerializedName("prodlist")
	private List<WaitToReceivePackageModel> productList;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getProductFunc() {
		return productFunc;
	}

	public void setProductFunc(String productFunc) {
		this.productFunc = productFunc;
	}

	public String getRegisterReason() {
		return registerReason;
	}

	public void setRegisterReason(String registerReason) {
		this.registerReason = registerReason;
	}

	public String getIsAttachment() {
		return isAttachment;
	}

	public void setIsAttachment(String isAttachment) {
		this.isAttachment = isAttachment;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public String getServiceMemoInfo() {
		return serviceMemoInfo;
	}

	public void setServiceMemoInfo(String serviceMemoInfo) {
		this.serviceMemoInfo = serviceMemoInfo;
	}

	public String getRegister() {
		return register;
	}

	public void setRegister(String register) {
		this.register = register;
	}

	public List<WaitToReceivePackageModel> getProductList() {
		return productList;
	}

	public void setProductList(List<WaitToReceivePackageModel> productList) {
		this.productList = productList;
	}

	public String getDeliveryNo() {
		return deliveryNo;
	}

	public void setDeliveryNo(String deliveryNo) {
		this.deliveryNo = deliveryNo;
	}

	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

	public String getRegisterTypeId() {
		return registerTypeId;
	}

	public void setRegisterTypeId(String registerTypeId) {
		this.registerTypeId = registerTypeId;
	}
}
