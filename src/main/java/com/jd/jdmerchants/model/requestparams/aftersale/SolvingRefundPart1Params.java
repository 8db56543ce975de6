/*
 * Carries the first part of a refund-handling request: the service and order ids, a refund-method
 * availability flag, the current and original product and order ids, the original product's uuid,
 * a return type id and a flag for direct manufacturer shipping. All nine values are Strings under
 * lowercase JSON keys, filled either by the nine-argument constructor or by setters after the
 * empty one.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 退款处理第一部分接口请求参数实体类
 */
public class SolvingRefundPart1Params extends BaseParams{

    /**
     * 服务单号
     */
    @SerializedName("serviceid")
    private String serviceId;

    /**
     * 订单id
     */
    @SerializedName("orderid")
    private String orderId;

    /**
     * 退款方式可用标识
     */
    @SerializedName("canusecornucopiarefundflg")
    private String canUseCornucopiAreFundflg;

    /**
     * 商品id
     */
    @SerializedName("skuid")
    private String skuId;

    /**
     * 原订单id
     */
    @SerializedName("origorderid")
    private String origOrderId;

    /**
     * 原商品id
     */
    @SerializedName("srcwareid")
    private String srcWareId;

    /**
     * 原商品uuid
     */
    @SerializedName("srcwareuuid")
    private String srcWareUUID;

    /**
     * 返回类型id
     */
    @SerializedName("returntypeid")
    private String returnTypeId;

    /**
     * 厂商直送标识
     */
    @SerializedName("directmanufacturers")
    private String directManuFacturers;


    /**
     * Leaves all nine fields null, to be filled through the setters.
     */
    public SolvingRefundPart1Params(){}

    /**
     * Takes nine Strings by position, in the order the fields are declared. Because the types
     * match, a swapped pair such as skuId and origOrderId compiles silently, so keep call sites
     * aligned with this order.
     */
    public SolvingRefundPart1Params(
            String serviceId, String orderId,
            String canUseCornucopiAreFundflg, String skuId,
            String origOrderId, String srcWareId,
            String srcWareUUID, String returnTypeId,
            String directManuFacturers) {
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.canUseCornucopiAreFundflg = canUseCornucopiAreFundflg;
        this.skuId = skuId;
        this.origOrderId = origOrderId;
        this.srcWareId = srcWareId;
        this.srcWareUUID = srcWareUUID;
        this.returnTypeId = returnTypeId;
        this.directManuFacturers = directManuFacturers;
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

    /**
     * Returns the flag as the raw String sent under canusecornucopiarefundflg; it is not parsed to
     * a boolean here.
     */
    public String getCanUseCornucopiAreFundflg() {
        return canUseCornucopiAreFundflg;
    }

    public void setCanUseCornucopiAreFundflg(String canUseCornucopiAreFundflg) {
        this.canUseCornucopiAreFundflg = canUseCornucopiAreFundflg;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOrigOrderId() {
        return origOrderId;
    }

    public void setOrigOrderId(String origOrderId) {
        this.origOrderId = origOrderId;
    }

    public String getSrcWareId() {
        return srcWareId;
    }

    public void setSrcWareId(String srcWareId) {
        this.srcWareId = srcWareId;
    }

    /**
     * The uuid of the original product is kept apart from srcWareId, and the two are sent under
     * separate keys.
     */
    public String getSrcWareUUID() {
        return srcWareUUID;
    }

    public void setSrcWareUUID(String srcWareUUID) {
        this.srcWareUUID = srcWareUUID;
    }

    public String getReturnTypeId() {
        return returnTypeId;
    }

    public void setReturnTypeId(String returnTypeId) {
        this.returnTypeId = returnTypeId;
    }

    /**
     * Returns the direct-manufacturer flag as given, unparsed.
     */
    public String getDirectManuFacturers() {
        return directManuFacturers;
    }

    public void setDirectManuFacturers(String directManuFacturers) {
        this.directManuFacturers = directManuFacturers;
    }


}
