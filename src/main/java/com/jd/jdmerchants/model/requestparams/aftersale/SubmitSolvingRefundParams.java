/*
 * Gathers the data a refund submission carries: ids for the service, the order, the original order
 * and the ware, money amounts, customer contact details, gift card fields and four nested lists
 * (other money, goods details, refund addresses, deductions). A Gson @SerializedName maps every
 * field to a lowercase key, so Java names may differ from the keys, as mOtherMoneyList does from
 * othermoneylist. There is only the implicit no-argument constructor, so callers fill the object
 * through setters, and any field left unset stays null. Amounts are text, so no rounding or
 * numeric check happens here.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.RefundAddressModel;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDeductionModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundOtherMoneyModel;

import java.util.List;

/**
 * 提交退款申请参数类
 */
public class SubmitSolvingRefundParams extends BaseParams {

	@SerializedName("serviceid")
	private String serviceId; // 服务ID
	@SerializedName("orderid")
	private String orderId; // 订单ID
	/**
	 * Kept as a string and sent in whatever format the caller built; nothing parses or validates
	 * it.
	 */
	@SerializedName("total")
	private String total; // 退款总额
	@SerializedName("returnreason")
	private String returnReason; // 退款原因
	@SerializedName("refundremark")
	private String refundRemark; // 退款备注
	@SerializedName("balancereason")
	private String balanceReason; // 两退一补原因
	@SerializedName("refundtype")
	private String refundType; // 退款方式ID
	@SerializedName("pickfreight")
	private String pickFreight; // 上门取件费
	@SerializedName("origorderid")
	private String originOrderId; // 原订单ID
	@SerializedName("wareid")
	private String wareId; // 商品ID
	/**
	 * Unlike its neighbours, this field keeps the key's spelling as its Java name, so its
	 * accessors are getSrcwareid and setSrcwareid.
	 */
	@SerializedName("srcwareid")
	private String srcwareid; // 原商品ID
	/**
	 * The class does not relate this value to total, so keeping the two consistent is left to the
	 * caller.
	 */
	@SerializedName("refundamountold")
	private String refundAmountOld; // 退款金额
	@SerializedName("organizationid")
	private String organizationId; // 组织Id
	@SerializedName("customerid")
	private String customerId; // 用户ID
	@SerializedName("customername")
	private String customerName; // 用户名称
	@SerializedName("phonenumber")
	private String phoneNumber; // 用户电话号码
	@SerializedName("remark")
	private String remark; // 备注
	@SerializedName("warename")
	private String wareName; // 商品名
	@SerializedName("ifsupprefundtype")
	private String ifSuppreFundType; // 是否为补偿
	@SerializedName("invoicestatus")
	private String invoiceStatus; // 开票状态

	/**
	 * These list fields have package-private access instead of private, so code in this package
	 * can reach them without the accessors. Their getters and setters drop the m prefix.
	 */
	@SerializedName("othermoneylist")
	List<SolvingRefundOtherMoneyModel> mOtherMoneyList;
	@SerializedName("commoditylist")
	List<SolvingRefundGoodsDetailModel> mGoodsDetailList;
	/**
	 * The key is address, while the field and its accessors speak of a refund address param list.
	 * The element type is RefundAddressModel, imported from the response model package and reused
	 * here as request data.
	 */
	@SerializedName("address")
	List<RefundAddressModel> mRefundAddressParamList;

	@SerializedName("cardno")
	private String cardNo; // 卡号
	@SerializedName("cardname")
	private String cardName; // 礼品卡商品名称
	/**
	 * Sent under the key lastskuinorderintval; the value is a plain string and is not checked
	 * here.
	 */
	@SerializedName("lastskuinorderintval")
	private String lastSkuInorderintval;
	/**
	 * A string, not a boolean, so the flag holds whatever text the caller supplies.
	 */
	@SerializedName("ispaid")
	private String isPaid; //ispaid表示货品是否已到款

	/**
	 * Package-private like the other lists. The getter returns this same list, so edits made
	 * through it change what the object holds.
	 */
	@SerializedName("deductionlist")
	List<RefundDeductionModel> mRefundDeductionModelList; // 扣款信息列表


	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public String getRefundRemark() {
		return refundRemark;
	}

	public void setRefundRemark(String refundRemark) {
		this.refundRemark = refundRemark;
	}

	public String getBalanceReason() {
		return balanceReason;
	}

	public void setBalanceReason(String balanceReason) {
		this.balanceReason = balanceReason;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getPickFreight() {
		return pickFreight;
	}

	public void setPickFreight(String pickFreight) {
		this.pickFreight = pickFreight;
	}


	public String getOriginOrderId() {
		return originOrderId;
	}

	public void setOriginOrderId(String originOrderId) {
		this.originOrderId = originOrderId;
	}

	public String getWareId() {
		return wareId;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public String getSrcwareid() {
		return srcwareid;
	}

	public void setSrcwareid(String srcwareid) {
		this.srcwareid = srcwareid;
	}

	public String getRefundAmountOld() {
		return refundAmountOld;
	}

	public void setRefundAmountOld(String refundAmountOld) {
		this.refundAmountOld = refundAmountOld;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getWareName() {
		return wareName;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public String getIfSuppreFundType() {
		return ifSuppreFundType;
	}

	public void setIfSuppreFundType(String ifSuppreFundType) {
		this.ifSuppreFundType = ifSuppreFundType;
	}

	public String getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	/**
	 * The setter stores the caller's list itself, not a copy.
	 */
	public List<SolvingRefundOtherMoneyModel> getOtherMoneyList() {
		return mOtherMoneyList;
	}

	public void setOtherMoneyList(
			List<SolvingRefundOtherMoneyModel> mOtherMoneyList) {
		this.mOtherMoneyList = mOtherMoneyList;
	}

	public List<SolvingRefundGoodsDetailModel> getGoodsDetailList() {
		return mGoodsDetailList;
	}

	public void setGoodsDetailList(
			List<SolvingRefundGoodsDetailModel> mGoodsDetailList) {
		this.mGoodsDetailList = mGoodsDetailList;
	}

	public List<RefundAddressModel> getRefundAddressParamList() {
		return mRefundAddressParamList;
	}

	public void setRefundAddressParamList(
			List<RefundAddressModel> mRefundAddressParamList) {
		this.mRefundAddressParamList = mRefundAddressParamList;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getLastSkuInorderintval() {
		return lastSkuInorderintval;
	}

	public void setLastSkuInorderintval(String lastSkuInorderintval) {
		this.lastSkuInorderintval = lastSkuInorderintval;
	}

	public String getIsPaid() {
		return isPaid;
	}

	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}

	public List<RefundDeductionModel> getRefundDeductionModelList() {
		return mRefundDeductionModelList;
	}

	public void setRefundDeductionModelList(List<RefundDeductionModel> mRefundDeductionModelList) {
		this.mRefundDeductionModelList = mRefundDeductionModelList;
	}
}
