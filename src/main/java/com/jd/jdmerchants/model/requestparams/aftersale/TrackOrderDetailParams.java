/*
 * Pairs an order id with a service order id. Both are fixed in the constructor, which takes the
 * order id first, and no setters exist.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Order tracking of a service order.
 */
public class TrackOrderDetailParams extends BaseParams {

    @SerializedName("orderid")
    private String orderId = "";

    @SerializedName("serviceid")
    private String serviceId = "";

    public TrackOrderDetailParams(String orderId, String serviceId) {
        this.orderId = orderId;
        this.serviceId = serviceId;
    }
}
