/*
 * Adds a service order id and an order id to the inherited paging fields, so every page of the log
 * is fetched with the same two ids.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * Paged operation log of a service order.
 */
public class ServiceOrderLogDetailParams extends BasePageDataParams {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("orderid")
    private String orderId = "";

    /**
     * The service id comes first here, unlike RefundDetailParams and TrackOrderDetailParams, which
     * take the order id first.
     */
    public ServiceOrderLogDetailParams(String serviceId, String orderId) {
        this.serviceId = serviceId;
        this.orderId = orderId;
    }
}
