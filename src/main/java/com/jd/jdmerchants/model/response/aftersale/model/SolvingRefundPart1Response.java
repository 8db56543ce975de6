/*
 * Holds the first part of the data a refund request screen needs: service and order ids, money
 * amounts kept as strings, and the lists behind the other-fee, discount, payment, goods and
 * refund-type choices. Gson fills each annotated field from its lower-case JSON key; the class
 * only stores and returns values and does no parsing or arithmetic. It implements Serializable
 * directly rather than extending BaseModel, and Java serialization of an instance also requires
 * each list element to be serializable. No constructor is declared, so Gson uses the implicit one:
 * the "" initializers survive for absent keys, while the list fields and totalPayment start as
 * null.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 解决问题-退款申请response
 */
public class SolvingRefundPart1Response implements Serializable {
  //服务ID
  @SerializedName("serviceid")
  private String serviceId = "";
  //订单号
  @SerializedName("orderno")
  private String orderNo = "";
  /**
   * Kept as the raw string from "ispaid"; no boolean conversion happens here, so any test on it
   * works on the text.
   */
  @SerializedName("ispaid")
  private String isPaid = "";
  //总退款
  @SerializedName("refundtotal")
  private String refundTotal = "";
  //支付金额合计，实付款
  @SerializedName("expense")
  private String expense = "";
  //申请的手工费用
  @SerializedName("manualfee")
  private String manualFee = "";
  //判断是否展示升级申请接口所需字段
  @SerializedName("showPickfreight")
  private String showPickFreight = "";
  //申请的伪采购成本
  @SerializedName("falsepurchasecost")
  private String falsePurchaseCost = "";
  //手工款特有金额类型的下拉框
  @SerializedName("manualamounttype")
  private String manualAmountType = "";
  //手工款特有金额类型下拉框内容
  @SerializedName("manualcutreftype")
  private String manualCutrefType = "";
  //商家实付金额的下限值
  @SerializedName("actualpayment")
  private String actualPayment = "";
  //订单时间到上次发货时间的最小间隔时间
  @SerializedName("lastskuinorderintval")
  private String lastSkuInOrderInterval = "";
  /**
   * Raw status text from "invoicestatus", stored without checking it against any set of values.
   */
  @SerializedName("invoicestatus")
  private String invoiceStatus = "";
  //其他增减费用展示内容
  @SerializedName("othermoneylist")
  List<SolvingRefundOtherMoneyModel> mOtherMoneyList;
  //优惠券等的展示内容
  @SerializedName("discountlist")
  List<SolvingRefundDiscountModel> mDiscountList;
  //支付金额合计标题
  @SerializedName("paymentlist")
  List<SolvingRefundPaymentModel> mPaymentModelList;
  //退款金额的商品列表
  @SerializedName("commoditylist")
  List<SolvingRefundGoodsDetailModel> mGoodsDetailModelList;
  //退款申请类型Spinner中的内容
  @SerializedName("refundtypelist")
  List<SolvingRefundTypeModel> mRefundTypeList;
  //其他费用扣款明细
  private List<RefundDeductionModel> mRefundDeductionModelList;
  /*****以下为额外需求字段*****/
  //支付金额合计
  private String totalPayment;

  /**
   * The accessors below read and write fields directly with no validation; the list getters return
   * the very list objects held here, so a caller's changes to them show up in this object too.
   */
  public String getServiceId() {
    return serviceId;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getIsPaid() {
    return isPaid;
  }

  public void setIsPaid(String isPaid) {
    this.isPaid = isPaid;
  }

  public String getRefundTotal() {
    return refundTotal;
  }

  public void setRefundTotal(String refundTotal) {
    this.refundTotal = refundTotal;
  }

  public String getExpense() {
    return expense;
  }

  public void setExpense(String expense) {
    this.expense = expense;
  }

  public String getManualFee() {
    return manualFee;
  }

  public void setManualFee(String manualFee) {
    this.manualFee = manualFee;
  }

  public String getShowPickFreight() {
    return showPickFreight;
  }

  public void setShowPickFreight(String showPickFreight) {
    this.showPickFreight = showPickFreight;
  }

  public String getFalsePurchaseCost() {
    return falsePurchaseCost;
  }

  public void setFalsePurchaseCost(String falsePurchaseCost) {
    this.falsePurchaseCost = falsePurchaseCost;
  }

  public String getManualAmountType() {
    return manualAmountType;
  }

  public void setManualAmountType(String manualAmountType) {
    this.manualAmountType = manualAmountType;
  }

  public String getManualCutrefType() {
    return manualCutrefType;
  }

  public void setManualCutrefType(String manualCutrefType) {
    this.manualCutrefType = manualCutrefType;
  }

  public String getActualPayment() {
    return actualPayment;
  }

  public void setActualPayment(String actualPayment) {
    this.actualPayment = actualPayment;
  }

  public String getLastSkuInOrderInterval() {
    return lastSkuInOrderInterval;
  }

  public void setLastSkuInOrderInterval(String lastSkuInOrderInterval) {
    this.lastSkuInOrderInterval = lastSkuInOrderInterval;
  }

  public String getInvoiceStatus() {
    return invoiceStatus;
  }

  public void setInvoiceStatus(String invoiceStatus) {
    this.invoiceStatus = invoiceStatus;
  }

  /**
   * Null when the response lacks "othermoneylist", because the field has no initializer; check
   * before iterating, and the same holds for the other lists.
   */
  public List<SolvingRefundOtherMoneyModel> getOtherMoneyList() {
    return mOtherMoneyList;
  }

  public void setOtherMoneyList(List<SolvingRefundOtherMoneyModel> mOtherMoneyList) {
    this.mOtherMoneyList = mOtherMoneyList;
  }

  public List<SolvingRefundDiscountModel> getDiscountList() {
    return mDiscountList;
  }

  public void setDiscountList(List<SolvingRefundDiscountModel> mDiscountList) {
    this.mDiscountList = mDiscountList;
  }

  public List<SolvingRefundPaymentModel> getPaymentModelList() {
    return mPaymentModelList;
  }

  public void setPaymentModelList(List<SolvingRefundPaymentModel> mPaymentModelList) {
    this.mPaymentModelList = mPaymentModelList;
  }

  /**
   * The goods elements are mutable, so calling setSelected on one changes what every later reader
   * of this list sees.
   */
  public List<SolvingRefundGoodsDetailModel> getGoodsDetailModelList() {
    return mGoodsDetailModelList;
  }

  public void setGoodsDetailModelList(List<SolvingRefundGoodsDetailModel> mGoodsDetailModelList) {
    this.mGoodsDetailModelList = mGoodsDetailModelList;
  }

  /**
   * Entries from "refundtypelist" keep the order of the JSON array, since Gson builds the list in
   * that order.
   */
  public List<SolvingRefundTypeModel> getRefundTypeList() {
    return mRefundTypeList;
  }

  public void setRefundTypeList(List<SolvingRefundTypeModel> mRefundTypeList) {
    this.mRefundTypeList = mRefundTypeList;
  }

  public List<RefundDeductionModel> getRefundDeductionModelList() {
    return mRefundDeductionModelList;
  }

  public void setRefundDeductionModelList(List<RefundDeductionModel> mRefundDeductionModelList) {
    this.mRefundDeductionModelList = mRefundDeductionModelList;
  }

  /**
   * totalPayment is likewise unannotated and has no initializer, so it is null until
   * setTotalPayment is called or a key with its field name appears.
   */
  public String getTotalPayment() {
    return totalPayment;
  }

  public void setTotalPayment(String totalPayment) {
    this.totalPayment = totalPayment;
  }
}
