/*
 * Sends one service order id under "serviceid", set once through the constructor. With no setter,
 * each object serves a single order.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Packages of a service order waiting to be received.
 */
public class WaitToReceivePackageParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceid = "";

    public WaitToReceivePackageParams(String serviceid) {
        this.serviceid = serviceid;
    }
}
