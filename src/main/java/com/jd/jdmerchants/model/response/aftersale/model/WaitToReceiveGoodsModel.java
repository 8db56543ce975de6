/*
 * Carries one after-sale service record as Gson maps it from lower-case JSON keys: identifiers,
 * review outcome, registration and invoice types, state and delivery details. Every field is a
 * String, flags included, so callers compare text rather than booleans. Getters and setters pass
 * values straight through without checks or conversion.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class WaitToReceiveGoodsModel extends BaseModel {

    /**
     * The two states of a string flag as text; compare with equals(), since a value read by Gson
     * is a new String and == may not match.
     */
    public static final String DISABLE = "0";

    public static final String ENABLE = "1";

    /**
     * No initializer and no setter, so this is null when the JSON lacks the key and can only be
     * filled by deserialization; getIsShowRefuseBtn() then returns null, not "".
     */
    @SerializedName("isshowrefusebtncfg")
    private String isShowRefuseBtn;

    /**
     * Fields given "" keep it when their key is missing, because Gson builds this class through
     * its implicit no-argument constructor and only overwrites keys present in the JSON.
     */
    @SerializedName("applicationid")
    private String applicationId = "";

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("skuid")
    private String skuId = "";

    @SerializedName("reviewtype")
    private String reviewType = "";

    @SerializedName("reviewresult")
    private String reviewResult = "";

    @SerializedName("state")
    private String state = "";

    @SerializedName("reviewremark")
    private String reviewRemark = "";

    @SerializedName("regtype")
    private String registerType = "";

    /**
     * The JSON key is spelled "invoincetypename" and must match the server text exactly, so
     * changing it to follow the field's spelling would stop this field from filling.
     */
    @SerializedName("invoincetypename")
    private String invoiceTypeName = "";

    /**
     * orderId and originOrderId, read from "orderid" and "srcorderid", have no initializer and
     * stay null when absent, unlike the "" defaults around them.
     */
    @SerializedName("orderid")
    private String orderId;

    @SerializedName("srcorderid")
    private String originOrderId;

    @SerializedName("isreject")
    private String isReject = "";

    /**
     * Also left null when "regtypeid" is missing, while its companion registerType defaults to "";
     * check both for null and empty.
     */
    @SerializedName("regtypeid")
    private String registerTypeId;

    @SerializedName("isdelivery")
    private String isDelivery = "";

    @SerializedName("deliveryno")
    private String deliveryNo = "";

    @SerializedName("deliverycompany")
    private String deliveryCompany = "";

    @SerializedName("deliveryfee")
    private String deliveryFee = "";

    private String serviceMemoInfo = "";

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public void setReviewRemark(String reviewRemark) {
        this.reviewRemark = reviewRemark;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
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

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getIsReject() {
        return isReject;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setIsReject(String isReject) {
        this.isReject = isReject;
    }

    public String getServiceMemoInfo() {
        return serviceMemoInfo;
    }

    public void setServiceMemoInfo(String serviceMemoInfo) {
        this.serviceMemoInfo = serviceMemoInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public String getRegisterTypeId() {
        return registerTypeId;
    }

    public void setRegisterTypeId(String registerTypeId) {
        this.registerTypeId = registerTypeId;
    }

    public String getIsShowRefuseBtn() {
        return isShowRefuseBtn;
    }
}
