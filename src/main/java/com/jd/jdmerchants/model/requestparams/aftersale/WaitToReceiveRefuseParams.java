/*
 * Unlike the constructor-based requests here, the service order id comes in through a setter. It
 * stays the empty string if the setter is never called.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Refuses to receive the goods of a service order.
 */
public class WaitToReceiveRefuseParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceid = "";

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }
}
