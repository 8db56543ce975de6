/*
 * Two string parameters sent under the keys serviceid and token, both starting as "" so an unset
 * one is still sent empty.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Detail query of a large appliance repair order.
 */
public class AfterSaleLargeApplianceRepairDetailParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceid = "";

    /**
     * The token travels as an ordinary body field next to the order id, under the lower-case key
     * token.
     */
    @SerializedName("token")
    private String token = "";

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
