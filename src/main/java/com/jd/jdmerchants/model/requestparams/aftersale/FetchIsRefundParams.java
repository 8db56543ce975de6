/*
 * Parameters for asking whether a service order can be refunded. The request identifies the
 * service order, order, original order, overseas goods category and UUID, and goods id. It extends
 * BaseModel, and each Java name maps to a lowercase key through @SerializedName; for example,
 * orginOrderid is sent as "origorderid". All six fields have plain getters and setters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class FetchIsRefundParams extends BaseModel {
  
    @SerializedName("serviceid")
    private String serviceId;//服务单编号

    @SerializedName("orderid")
    private String orderId;//京东订单号

    @SerializedName("origorderid")
    private String orginOrderid;//原订单号

    @SerializedName("srcwareid")
    private String srcWareId;//商品海外购分类ID

    @SerializedName("srcwareuuid")
    private String srcWareUUID;//商品海外购分期UUID

    @SerializedName("skuid")
    private String skuId;

    /**
     * All six parameters are Strings, so swapped arguments compile without error. The order is
     * serviceId, orderId, orginOrderid, srcWareId, srcWareUUID, skuId.
     */
    public FetchIsRefundParams(String serviceId, String orderId, String orginOrderid, String srcWareId, String srcWareUUID, String skuId) {
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.orginOrderid = orginOrderid;
        this.srcWareId = srcWareId;
        this.srcWareUUID = srcWareUUID;
        this.skuId = skuId;
    }

    /**
     * Leaves every field null, so each value must then be supplied through its setter.
     */
    public FetchIsRefundParams() {
    }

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

    public String getOrginOrderid() {
        return orginOrderid;
    }

    public void setOrginOrderid(String orginOrderid) {
        this.orginOrderid = orginOrderid;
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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
