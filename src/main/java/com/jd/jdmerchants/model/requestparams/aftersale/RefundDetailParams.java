/*
 * Holds the three ids that pick out one refund detail: the order, the service order and the
 * original order, each under its lowercase JSON key.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Refund detail of a service order.
 */
public class RefundDetailParams extends BaseParams {

    @SerializedName("orderid")
    private String orderId = "";

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("origorderid")
    private String origOrderId = "";

    /**
     * Arguments are stored as given and in this order, so the empty defaults are always replaced,
     * even by null.
     */
    public RefundDetailParams(String orderId, String serviceId, String origOrderId) {
        this.orderId = orderId;
        this.serviceId = serviceId;
        this.origOrderId = origOrderId;
    }
}
