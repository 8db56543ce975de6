/*
 * Holds the detail of one after-sale handling record parsed from a JSON response, with review,
 * registration, return, shipping, customer and commodity fields each bound to a lowercase key by
 * Gson's @SerializedName. Most fields start as "" and read back that way when their key is absent,
 * because the implicit no-arg constructor lets Gson run the initializers. deliveryId, companyName,
 * fee and the last three fields have no initializer and stay null in that case. Every member is a
 * plain accessor except getCustomerMobilePhone, which passes the stored value through
 * EncryptUtils, and no call order or shared state is involved.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

public class SolvingProcessDetailModel extends BaseModel {
    /**
     * Flag strings for the "0"/"1" String fields below, such as showReturn. Compare with
     * ENABLE.equals(value), so that a null field reads as neither value.
     */
    public static final String ENABLE = "1";
    public static final String DISABLE = "0";

    /**
     * The accessors come before their fields in this class, and each getter below returns its
     * field unchanged unless noted.
     */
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

    /**
     * Returns the raw regtype string; no mapping to the two numbered cases is done here.
     */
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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getRegisterReason() {
        return registerReason;
    }

    public void setRegisterReason(String registerReason) {
        this.registerReason = registerReason;
    }

    /**
     * Returns the raw isattachment string; no conversion to boolean happens in this class.
     */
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsUpToJD() {
        return isUpToJD;
    }

    public void setIsUpToJD(String isUpToJD) {
        this.isUpToJD = isUpToJD;
    }

    public String getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(String isDirect) {
        this.isDirect = isDirect;
    }

    public String getJdRemark() {
        return jdRemark;
    }

    public void setJdRemark(String jdRemark) {
        this.jdRemark = jdRemark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * May return null, because deliveryId has no initializer, unlike most fields here.
     */
    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    /**
     * companyName and fee have no initializer either, so these getters return null when company or
     * fee is missing.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Raw showreturn flag, to be compared against ENABLE or DISABLE. A missing key yields "",
     * which equals neither.
     */
    public String getShowReturn() {
        return showReturn;
    }

    public void setShowReturn(String showReturn) {
        this.showReturn = showReturn;
    }

    public String getReturnTypeId() {
        return returnTypeId;
    }

    public void setReturnTypeId(String returnTypeId) {
        this.returnTypeId = returnTypeId;
    }

    public String getSrcWareId() {
        return srcWareId;
    }

    public void setSrcWareId(String srcWareId) {
        this.srcWareId = srcWareId;
    }

    public String getSrcWareUUID() {
        return srcWareUUID;
    }

    public void setSrcWareUUID(String srcWareUUID) {
        this.srcWareUUID = srcWareUUID;
    }

    public String getSrcOrderId() {
        return srcOrderId;
    }

    public void setSrcOrderId(String srcOrderId) {
        this.srcOrderId = srcOrderId;
    }

    public String getCustomerContactName() {
        return customerContactName;
    }

    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    public String getCustomerPin() {
        return customerPin;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the stored value passed through EncryptUtils.decryptToString rather than the raw
     * field; it is the only getter here that transforms its value. setCustomerMobilePhone stores
     * its argument unchanged, so a set followed by a get need not give back the same string.
     */
    public String getCustomerMobilePhone() {
        return EncryptUtils.decryptToString(customerMobilePhone);
    }

    public void setCustomerMobilePhone(String customerMobilePhone) {
        this.customerMobilePhone = customerMobilePhone;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getVcSearchType() {
        return vcSearchType;
    }

    public void setVcSearchType(String vcSearchType) {
        this.vcSearchType = vcSearchType;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }

    /**
     * The key strings below must match the response exactly; the Java field names play no part in
     * parsing.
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

    @SerializedName("reviewremark")
    private String reviewRemark = "";

    @SerializedName("state")
    private String state = "";

    //登记类型（0=序列号登记，1=新增保卡登记；）
    @SerializedName("regtype")
    private String registerType = "";

    /**
     * The key is spelled invoincetypename, the same spelling the service order detail class uses
     * for its field of this name.
     */
    @SerializedName("invoincetypename")
    private String invoiceTypeName = "";

    /**
     * Key pack binds to packageName.
     */
    @SerializedName("pack")
    private String packageName = "";

    @SerializedName("func")
    private String func = "";

    @SerializedName("regreason")
    private String registerReason = "";

    @SerializedName("isattachment")
    private String isAttachment = "";

    @SerializedName("feature")
    private String feature = "";

    @SerializedName("barcode")
    private String barcode = "";

    @SerializedName("remark")
    private String remark = "";

    @SerializedName("isuptojd")
    private String isUpToJD = "";

    @SerializedName("isdirect")
    private String isDirect = "";

    @SerializedName("jdremark")
    private String jdRemark = "";

    /**
     * No initializer, so this is null when deliveryno is absent; the key deliveryno maps to the
     * field deliveryId.
     */
    @SerializedName("deliveryno")
    private String deliveryId;

    /**
     * Key company binds to companyName, which is null when the key is absent.
     */
    @SerializedName("company")
    private String companyName;

    /**
     * Also null when fee is absent. The amount is kept as text, with no numeric parsing here.
     */
    @SerializedName("fee")
    private String fee;

    /**
     * orderId defaults to "" while the three fields just above default to null, so a missing order
     * id shows up as "" rather than null.
     */
    @SerializedName("orderid")
    private String orderId = "";

    //是否可退等字段 0不可退 1可退
    @SerializedName("showreturn")
    private String showReturn = "";

    //退货单类型(0:现场退货,1:快递退货)
    @SerializedName("returntypeid")
    private String returnTypeId = "";

    @SerializedName("srcwareid")
    private String srcWareId = "";

    @SerializedName("srcwareuuid")
    private String srcWareUUID = "";

    /**
     * srcwareid, srcwareuuid and srcorderid are three independent keys; nothing here derives one
     * from another.
     */
    @SerializedName("srcorderid")
    private String srcOrderId = "";

    @SerializedName("customercontactname")
    private String customerContactName = "";

    @SerializedName("customerpin")
    private String customerPin = "";

    @SerializedName("companyid")
    private String companyId = "";

    /**
     * Holds the value as received; only the getter applies EncryptUtils.
     */
    @SerializedName("customermobilephone")
    private String customerMobilePhone = "";

    @SerializedName("questiondesc")
    private String questionDesc = "";

    @SerializedName("customername")
    private String customerName = "";

    //维修点名称
    @SerializedName("warename")
    private String wareName = "";

    //VC类型查询结果(1：表示序列号查询，2：表示upc查询)
    @SerializedName("vcsearchtype")
    private String vcSearchType = "";

    //商品编码
    @SerializedName("commoditytype")
    private String commodityType = "";

    //商品货号
    @SerializedName("commodityno")
    private String commodityNo = "";

    //商品名称
    @SerializedName("commodityname")
    private String commodityName = "";

    //商品数量
    @SerializedName("commoditynum")
    private String commodityNum = "";

    /**
     * The field below has no initializer and no setter, so only parsing fills it, and it is null
     * when its key is absent.
     */
    public String getJdTip() {
        return jdTip;
    }

    @SerializedName("jdtip")
    private String jdTip;

    /**
     * Key isshowrefundbtncfg. There is a getter but no setter, and the value is null when the key
     * is missing.
     */
    public String getIsShowRefundBtn() {
        return isShowRefundBtn;
    }

    @SerializedName("isshowrefundbtncfg")
    private String isShowRefundBtn;


    /**
     * Same pattern as the refund flag: key isshowreplacebtncfg, a getter only, and null when the
     * key is absent.
     */
    public String getIsShowReplaceBtn() {
        return isShowReplaceBtn;
    }

    @SerializedName("isshowreplacebtncfg")
    private String isShowReplaceBtn;

}
