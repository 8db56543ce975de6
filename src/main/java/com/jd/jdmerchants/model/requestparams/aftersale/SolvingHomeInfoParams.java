/*
 * Sends a service order id together with a token under the keys "serviceid" and "token". Both are
 * set once in the constructor, and there are no setters.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Detail of a service order in process.
 */
public class SolvingHomeInfoParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceid = "";

    @SerializedName("token")
    private String token = "";

    public SolvingHomeInfoParams(String serviceid, String token) {
        this.serviceid = serviceid;
        this.token = token;
    }
}
