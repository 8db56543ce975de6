/*
 * Carries only the service order id, under "serviceid", fixed at construction. There is no setter,
 * so another order needs a new object.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Delivery tracking of a service order.
 */
public class TrackDeliveryDetailParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceId = "";

    public TrackDeliveryDetailParams(String serviceId) {
        this.serviceId = serviceId;
    }
}
