/*
 * Request body for submitting any after-sale operation. The shared fields identify the service
 * order, application, goods, review type, reasons and order, while the generic operation field
 * carries the fields specific to one operation type as a BaseASOperationForSubmitModel subclass.
 * Gson writes each field under its @SerializedName key, so the operation's own fields appear
 * nested inside "operation". Callers fill the object through setters; only token and serviceToken
 * have getters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.BaseASOperationForSubmitModel;

import java.util.List;

/**
 * 各种售后服务操作的提交数据对象
 *
 */
public class AfterSaleOperationSubmitParams<T extends BaseASOperationForSubmitModel> extends BaseParams {


    @SerializedName("serviceid")
    private String serviceId;//服务单单号

    @SerializedName("applicationid")
    private String applicationId;//申请单号

    @SerializedName("servicestate")
    private String servicestate;//服务单状态

    @SerializedName("sysversion")
    private String sysversion;

    /**
     * This field is named productId in Java but written as "skuid", the same key other request
     * classes use for the goods id.
     */
    @SerializedName("skuid")
    private String productId;//商品id

    @SerializedName("reviewtypeid")
    private String reviewTypeId;//审核类型

    /**
     * Serialized as a JSON array of objects, each with reasonid and reasonlevel keys.
     */
    @SerializedName("reviewreason")
    private List<ReviewReason> reviewReason;//审核原因

    /**
     * The quantity is a String, so a count of 2 is sent as "2".
     */
    @SerializedName("count")
    private String count;//数量

    @SerializedName("orderid")
    private String orderId;//京东订单号

    @SerializedName("optypeid")
    private String optypeId;//服务类型

    //==================================== 增加提交对象，保存不同的操作的子类属性 ====================================
    @SerializedName("operation")
    private T operation;

    /**
     * token and the servicetoken field further down are separate keys. Unlike the other fields,
     * both can be read back through getters.
     */
    @SerializedName("token")
    private String token;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReviewTypeId(String reviewTypeId) {
        this.reviewTypeId = reviewTypeId;
    }

    public void setReviewReason(List<ReviewReason> reviewReason) {
        this.reviewReason = reviewReason;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOptypeId(String optypeId) {
        this.optypeId = optypeId;
    }

    /**
     * Attaches the part specific to one operation. Because of T, a caller cannot attach a
     * different operation subclass than the one the request was declared with.
     */
    public void setOperation(T operation) {
        this.operation = operation;
    }

    public void setServicestate(String servicestate) {
        this.servicestate = servicestate;
    }

    public void setSysversion(String sysversion) {
        this.sysversion = sysversion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    /**
     * Although it is declared after the accessors, this field is still serialized as
     * "servicetoken". A field's position in the class does not change the key Gson uses.
     */
    @SerializedName("servicetoken")
    private String serviceToken;

    /**
     * Lists every field except serviceToken, so logged output leaves that value out.
     */
    @Override
    public String toString() {
        return "AfterSaleOperationSubmitParams{" +
                "serviceId='" + serviceId + '\'' +
                ", applicationId='" + applicationId + '\'' +
                ", servicestate='" + servicestate + '\'' +
                ", sysversion='" + sysversion + '\'' +
                ", productId='" + productId + '\'' +
                ", reviewTypeId='" + reviewTypeId + '\'' +
                ", reviewReason=" + reviewReason +
                ", count='" + count + '\'' +
                ", orderId='" + orderId + '\'' +
                ", optypeId='" + optypeId + '\'' +
                ", operation=" + operation +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * One selected review reason. Here both the id and the level are Strings, whereas the Reason
     * class used when fetching existing operation info keeps the level as an int.
     */
    public static class ReviewReason extends BaseModel {
        @SerializedName("reasonid")
        private String reasonId;
        @SerializedName("reasonlevel")
        private String reasonLevel;

        public ReviewReason() {
        }

        public ReviewReason(String reasonId, String reasonLevel) {
            this.reasonId = reasonId;
            this.reasonLevel = reasonLevel;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        public void setReasonLevel(String reasonLevel) {
            this.reasonLevel = reasonLevel;
        }

        @Override
        public String toString() {
            return "ReviewReason{" +
                    "reasonId='" + reasonId + '\'' +
                    ", reasonLevel='" + reasonLevel + '\'' +
                    '}';
        }
    }


}
