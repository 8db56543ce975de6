/*
 * Carries one after-sale service order as listed in responses: ids and tokens, product, applicant,
 * review, audit, invoice and upgrade details, urgency, appointment and repair info. Most String
 * fields default to "", so the getters return empty text when a key is missing. appointmentTime,
 * repair and serviceState have no default and stay null unless supplied. Instances come either
 * from the response keys or from the full positional constructor. Afterward only serviceState,
 * skuType, serviceTotal, skuName, skuId, appointmentTime and repair can be changed.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 *  售后服务单的描述
 */
public class SaleServiceOrderModel extends BaseModel {

    //服务单token
    @SerializedName("token")
    private String token="";

    //服务单号
    @SerializedName("serviceid")
    private String serviceId="";

    //订单号
    @SerializedName("orderid")
    private String orderId="";

    //商品名称
    @SerializedName("skuname")
    private String skuName="";

    //商品SKU
    @SerializedName("skuid")
    private String skuId="";

    //申请时间
    @SerializedName("time")
    private String time ="";

    //期望
    @SerializedName("hope")
    private String hope="";

    //申请单号
    @SerializedName("applicationid")
    private String applicationId="";

    //服务类型
    @SerializedName("servicetotal")
    private String serviceTotal="";

    //商品类型
    @SerializedName("skutype")
    private String skuType="";

    //享受权益
    @SerializedName("enjoyvalue")
    private String enjoyValue = "";

    //复核类型
    @SerializedName("reviewtype")
    private String reviewType = "";

    //复核时间
    @SerializedName("reviewtime")
    private String reviewTime = "";

    //发票状态
    @SerializedName("invoicestate")
    private String invoiceState = "";

    //审核结果
    @SerializedName("result")
    private String result = "";

    //处理人
    @SerializedName("executor")
    private String executor = "";

    //处理时间
    @SerializedName("executetime")
    private String executeTime = "";

    //申请人
    @SerializedName("applicant")
    private String applicant="";

    //状态描述
    @SerializedName("updatestate")
    private String updateState = "";

    //状态描述ID
    @SerializedName("updatestateid")
    private String updateStateId = "";

    //升级单号
    @SerializedName("upgradeid")
    private String upgradeId = "";

    //升级token
    @SerializedName("upgradetoken")
    private String upgradeToken = "";

    //是否加急
    @SerializedName("urgent")
    private int urgent = 0;

    /**
     * This field has no empty default, so its getter returns null when the value was never
     * supplied.
     */
    @SerializedName("appointmenttime")
    private String appointmentTime;  //预约上门时间

    @SerializedName("repair")
    private String repair; //维修或者安装

    private String serviceState;

    /**
     * Static, so it belongs to the class rather than to an order, and toString leaves it out.
     */
    public static int UPGRAGE_STATE_CHECKOUT = 31;

    /**
     * Leaves every field at its declared default: the empty strings, urgent 0, and null for the
     * three fields without a default. Gson starts from this state before it overwrites the keys
     * present in the response.
     */
    public SaleServiceOrderModel() {
    }

    /**
     * Takes all 26 fields in declaration order, and 25 of them are Strings. Swapping two String
     * arguments still compiles and puts values into the wrong fields. Null arguments are stored as
     * null and replace the empty defaults.
     */
    public SaleServiceOrderModel(String token, String serviceId, String orderId, String skuName,
                                 String skuId, String time, String hope, String applicationId,
                                 String serviceTotal, String skuType, String enjoyValue,
                                 String reviewType, String reviewTime, String invoiceState,
                                 String result, String executor, String executeTime,
                                 String applicant, String updateState, String updateStateId,
                                 String upgradeId, String upgradeToken, int urgent,
                                 String appointmentTime, String repair, String serviceState) {
        this.token = token;
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.skuName = skuName;
        this.skuId = skuId;
        this.time = time;
        this.hope = hope;
        this.applicationId = applicationId;
        this.serviceTotal = serviceTotal;
        this.skuType = skuType;
        this.enjoyValue = enjoyValue;
        this.reviewType = reviewType;
        this.reviewTime = reviewTime;
        this.invoiceState = invoiceState;
        this.result = result;
        this.executor = executor;
        this.executeTime = executeTime;
        this.applicant = applicant;
        this.updateState = updateState;
        this.updateStateId = updateStateId;
        this.upgradeId = upgradeId;
        this.upgradeToken = upgradeToken;
        this.urgent = urgent;
        this.appointmentTime = appointmentTime;
        this.repair = repair;
        this.serviceState = serviceState;
    }

    /**
     * serviceState is null on the no-arg path until the constructor, setServiceState or a matching
     * key fills it.
     */
    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public String getToken() {
        return token;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getTime() {
        return time;
    }

    public String getHope() {
        return hope;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public String getSkuType() {
        return skuType;
    }

    /**
     * skuType, serviceTotal, skuName and skuId have setters, unlike the other response fields, so
     * they can be overwritten after parsing.
     */
    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getEnjoyValue() {
        return enjoyValue;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getInvoiceState() {
        return invoiceState;
    }

    public String getResult() {
        return result;
    }

    public String getExecutor() {
        return executor;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getUpdateState() {
        return updateState;
    }

    public String getUpdateStateId() {
        return updateStateId;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUpgradeId() {
        return upgradeId;
    }

    public String getUpgradeToken() {
        return upgradeToken;
    }

    /**
     * Returns 0 when the key is absent, because of the field default.
     */
    public int getUrgent() {
        return urgent;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }

    @Override
    public String toString() {
        // Lists every instance field in declaration order, quoting the Strings and leaving urgent
        // unquoted. A null field prints as the word null inside quotes, for example repair='null'.
        return "SaleServiceOrderModel{" +
                "token='" + token + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", skuName='" + skuName + '\'' +
                ", skuId='" + skuId + '\'' +
                ", time='" + time + '\'' +
                ", hope='" + hope + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", serviceTotal='" + serviceTotal + '\'' +
                ", skuType='" + skuType + '\'' +
                ", enjoyValue='" + enjoyValue + '\'' +
                ", reviewType='" + reviewType + '\'' +
                ", reviewTime='" + reviewTime + '\'' +
                ", invoiceState='" + invoiceState + '\'' +
                ", result='" + result + '\'' +
                ", executor='" + executor + '\'' +
                ", executeTime='" + executeTime + '\'' +
                ", applicant='" + applicant + '\'' +
                ", updateState='" + updateState + '\'' +
                ", updateStateId='" + updateStateId + '\'' +
                ", upgradeId='" + upgradeId + '\'' +
                ", upgradeToken='" + upgradeToken + '\'' +
                ", urgent=" + urgent +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", repair='" + repair + '\'' +
                ", serviceState='" + serviceState + '\'' +
                '}';
    }
}
