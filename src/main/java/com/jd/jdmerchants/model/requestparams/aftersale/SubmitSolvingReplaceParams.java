/*
 * Holds an exchange request: service and application ids, customer name, phone and pin, order and
 * source order ids, ware ids, a pick-up fee, a total, deductions and gift numbers. The address is
 * given twice over, as a list of SubmitCustomerAddressModel entries and as a free-text detail
 * line. Gson @SerializedName annotations fix each JSON key independently of the Java name. Fields
 * start null and are filled through setters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.ReplaceDeductionModel;

import java.util.List;

/**
 * 提交换货申请参数类
 *
 */
public class SubmitSolvingReplaceParams extends BaseParams {

	@SerializedName("serviceid")
	private String serviceId;
	@SerializedName("applicationid")
	private String applicationId;
	@SerializedName("name")
	private String name;
	@SerializedName("phone")
	private String phone;
	@SerializedName("memo")
	private String memo;
	/**
	 * Free text kept alongside the level list; nothing here ties it to the ids in addressList.
	 */
	@SerializedName("addressdetail")
	private String addressDetail;
	/**
	 * Each entry is one address level with its id. The class checks neither the order of the
	 * levels nor that each level appears once, so the caller decides which levels are present and
	 * in what order.
	 */
	@SerializedName("address")
	private List<SubmitCustomerAddressModel> addressList;
	@SerializedName("pickfreight")
	private String pickFreight; //上门取件费
	@SerializedName("customerpin")
	private String customerPin;
	@SerializedName("orderid")
	private String orderId;
	@SerializedName("srcorderid")
	private String srcOrderId;
	@SerializedName("wareid")
	private String wareId; // 商品ID
	@SerializedName("relationwareid")
	private String relationWareId;
	/**
	 * Text, not a number; nothing here sums the deduction list to produce or check it.
	 */
	@SerializedName("servicetotal")
	private String serviceTotal; // 换货总额
	@SerializedName("warename")
	private String wareName; // 商品名

	@SerializedName("deductionlist")
	private List<ReplaceDeductionModel> mReplaceDeductionModelList; // 换货扣款信息列表

	/**
	 * There is a setter but no getter, so other code can set this list but cannot read it back
	 * through the class.
	 */
	@SerializedName("giftlist")
	private List<String> giftNoList;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getPickFreight() {
		return pickFreight;
	}

	public void setPickFreight(String pickFreight) {
		this.pickFreight = pickFreight;
	}


	public List<ReplaceDeductionModel> getReplaceDeductionModelList() {
		return mReplaceDeductionModelList;
	}

	public void setReplaceDeductionModelList(List<ReplaceDeductionModel> mReplaceDeductionModelList) {
		this.mReplaceDeductionModelList = mReplaceDeductionModelList;
	}


	public String getCustomerPin() {
		return customerPin;
	}

	public void setCustomerPin(String customerPin) {
		this.customerPin = customerPin;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSrcOrderId() {
		return srcOrderId;
	}

	public void setSrcOrderId(String srcOrderId) {
		this.srcOrderId = srcOrderId;
	}

	public String getWareId() {
		return wareId;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public List<SubmitCustomerAddressModel> getAddressList() {
		return addressList;
	}

	public void setAddressList(List<SubmitCustomerAddressModel> addressList) {
		this.addressList = addressList;
	}

	public String getWareName() {
		return wareName;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public String getServiceTotal() {
		return serviceTotal;
	}

	public void setServiceTotal(String serviceTotal) {
		this.serviceTotal = serviceTotal;
	}

	public String getRelationWareId() {
		return relationWareId;
	}

	public void setRelationWareId(String relationWareId) {
		this.relationWareId = relationWareId;
	}

	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public void setGiftNoList(List<String> giftNoList) {
		this.giftNoList = giftNoList;
	}
}
