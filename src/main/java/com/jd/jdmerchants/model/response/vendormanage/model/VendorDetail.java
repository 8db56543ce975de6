/*
 * Full detail of a vendor order, filled by Gson or by the constructor. It covers status,
 * logistics, SKUs, totals, address, memos and payment amounts. Further down are the selected
 * express, payment type id, receiver and refund-application fields. The delivery and receiver
 * phones are stored as received and decrypted by EncryptUtils.decryptToString on each getter call,
 * while their setters store the value unchanged. Amounts and counts are all kept as Strings, so
 * any arithmetic or formatting happens outside this class.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 营业厅详情
 */
public class VendorDetail implements Serializable {

    /**
     * A String, so compare it against the string payment fields with equals rather than ==.
     */
    public static final String PAYMENT_TYPE_GOODS = "1";

    /**
     * 营业厅订单id
     */
    @SerializedName("orderno")
    private String orderId;

    /**
     * 营业厅订单状态
     */
    @SerializedName("orderstatus")
    private String orderStatus;

    /**
     * 物流公司名字
     */
    @SerializedName("shipcompany")
    private String deliveryCompany;

    /**
     * 快递单号
     */
    @SerializedName("shipno")
    private String deliveryCode;

    /**
     * 物流手机号
     */
    @SerializedName("phone")
    private String deliveryMobile;

    /**
     * 物流列表
     */
    @SerializedName("shiplist")
    private List<ShipModel> shipModelList;

    /**
     * skuList
     */
    @SerializedName("skulist")
    private List<VendorSkuModel> vendorSkuModelList;

    /**
     * 商品总数
     */
    @SerializedName("commoditynum")
    private String totalCount = "";

    /**
     * 采购总额
     */
    @SerializedName("purchaseamount")
    private String totalAmount = "";

    /**
     * 营业厅账号
     */
    @SerializedName("account")
    private String account;

    /**
     * 收货地址
     */
    @SerializedName("shipaddress")
    private String address;

    /**
     * 买家备注
     */
    @SerializedName("buyerremark")
    private String clientMemo;

    /**
     * 商家备注
     */
    @SerializedName("sellerremark")
    private String vendorMemo;

    /**
     * 支付方式
     */
    @SerializedName("paymenttype")
    private String paymentType;

    /**
     * 支付时间
     */
    @SerializedName("paymentdate")
    private String paymentTime;

    /**
     * 订单金额
     */
    @SerializedName("orderamount")
    private String orderAmount;

    /**
     * 运费
     */
    @SerializedName("freight")
    private String deliveryFee;

    /**
     * 优惠金额
     */
    @SerializedName("discount")
    private String promotionAmount;

    /**
     * 支付金额
     */
    @SerializedName("paymentamount")
    private String paymentAmount;

    /**
     * Takes the nineteen fields declared before it, in declaration order, from orderId through
     * paymentAmount. The later fields (selected express, paymentTypeId, receiver, applyReason,
     * applyDate, refund) get no argument. They stay null unless set afterwards.
     */
    public VendorDetail(String orderId, String orderStatus, String deliveryCompany, String deliveryCode,
                        String deliveryMobile, List<ShipModel> shipModelList, List<VendorSkuModel> vendorSkuModelList, String totalCount,
                        String totalAmount, String account, String address, String clientMemo, String vendorMemo,
                        String paymentType, String paymentTime, String orderAmount, String deliveryFee, String promotionAmount, String paymentAmount) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.deliveryCompany = deliveryCompany;
        this.deliveryCode = deliveryCode;
        this.deliveryMobile = deliveryMobile;
        // Both lists are stored by reference, not copied, so the caller's later changes are
        // visible through the getters.
        this.shipModelList = shipModelList;
        this.vendorSkuModelList = vendorSkuModelList;
        // Overwrites the "" defaults of totalCount and totalAmount, so passing null here makes the
        // getters return null.
        this.totalCount = totalCount;
        this.totalAmount = totalAmount;
        this.account = account;
        this.address = address;
        this.clientMemo = clientMemo;
        this.vendorMemo = vendorMemo;
        this.paymentType = paymentType;
        this.paymentTime = paymentTime;
        this.orderAmount = orderAmount;
        this.deliveryFee = deliveryFee;
        this.promotionAmount = promotionAmount;
        this.paymentAmount = paymentAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    /**
     * Decrypts the stored value on every call. The raw field is never exposed, so to round-trip, a
     * value given to setDeliveryMobile must be in the form decryptToString expects.
     */
    public String getDeliveryMobile() {
        return EncryptUtils.decryptToString(deliveryMobile);
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<ShipModel> getShipModelList() {
        return shipModelList;
    }

    public List<VendorSkuModel> getVendorSkuModelList() {
        return vendorSkuModelList;
    }

    /**
     * The class has no no-argument constructor, so Gson may create it without running field
     * initializers. This getter can therefore return null, not only "", when "commoditynum" is
     * absent.
     */
    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Same as getTotalCount: null or "" when "purchaseamount" is missing, otherwise the text as
     * sent.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getClientMemo() {
        return clientMemo;
    }

    public String getVendorMemo() {
        return vendorMemo;
    }

    /**
     * Returns "paymenttype", which is a separate key from "paymenttypeid" read by
     * getPaymentTypeId.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    /**
     * Raw text for the paid amount. No relation to orderAmount, deliveryFee or promotionAmount is
     * computed or enforced here.
     */
    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    /**
     * Stores the value as given; getDeliveryMobile decrypts whatever is stored here.
     */
    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setShipModelList(List<ShipModel> shipModelList) {
        this.shipModelList = shipModelList;
    }

    public void setVendorSkuModelList(List<VendorSkuModel> vendorSkuModelList) {
        this.vendorSkuModelList = vendorSkuModelList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientMemo(String clientMemo) {
        this.clientMemo = clientMemo;
    }

    public void setVendorMemo(String vendorMemo) {
        this.vendorMemo = vendorMemo;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * 选中的物流公司
     */
    @SerializedName("selectedexpressname")
    private String selectedExpressName;

    /**
     * 选中的物流id
     */
    @SerializedName("selectedexpressid")
    private String selectedExpressId;

    /**
     * 选中的包裹数量
     */
    @SerializedName("selectedpacknum")
    private String selectedPackNum;

    /**
     * None of the three selected-express fields is a constructor argument. They are filled only by
     * Gson or by their setters.
     */
    public String getSelectedExpressName() {
        return selectedExpressName;
    }

    public String getSelectedExpressId() {
        return selectedExpressId;
    }

    /**
     * Pack count kept as a string, for example "2"; not validated as a number.
     */
    public String getSelectedPackNum() {
        return selectedPackNum;
    }

    public void setSelectedExpressName(String selectedExpressName) {
        this.selectedExpressName = selectedExpressName;
    }

    public void setSelectedExpressId(String selectedExpressId) {
        this.selectedExpressId = selectedExpressId;
    }

    public void setSelectedPackNum(String selectedPackNum) {
        this.selectedPackNum = selectedPackNum;
    }

    /**
     * 支付方式id
     */
    @SerializedName("paymenttypeid")
    private String paymentTypeId;

    /**
     * Read from "paymenttypeid", independent of getPaymentType; either one can be null while the
     * other is set.
     */
    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    /**
     * 签收人
     */
    @SerializedName("receivername")
    private String receiverName;

    /**
     * 签收人手机号
     */
    @SerializedName("receiverphone")
    private String receiverPhone;

    /**
     * Returned as plain text, unlike the receiver phone, which is decrypted.
     */
    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Decrypts "receiverphone" on each read, the same way getDeliveryMobile does.
     */
    public String getReceiverPhone() {
        return EncryptUtils.decryptToString(receiverPhone);
    }

    /**
     * Stores the value unchanged, with no encryption; the getter decrypts it later.
     */
    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * 申请理由
     */
    @SerializedName("applyreason")
    private String applyReason;

    /**
     * 申请时间
     */
    @SerializedName("applydate")
    private String applyDate;

    /**
     * 退款金额
     */
    @SerializedName("refund")
    private String refund;

    /**
     * applyReason, applyDate and refund have no setters and no constructor argument, so only Gson
     * fills them, from the same keys RefundVendorDetail uses.
     */
    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyDate() {
        return applyDate;
    }

    /**
     * Refund amount as raw text, unparsed.
     */
    public String getRefund() {
        return refund;
    }
}
