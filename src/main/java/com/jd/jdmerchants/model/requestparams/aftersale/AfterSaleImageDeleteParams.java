/*
 * Request parameters that Gson writes as JSON under the lower-case keys given by @SerializedName.
 * Every field starts as "", so an unset field is still sent, as an empty string.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Deletes one uploaded picture of a service order.
 */
public class AfterSaleImageDeleteParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("applicationid")
    private String applicationId = "";

    @SerializedName("imgurl")
    private String imgUrl = "";

    @SerializedName("servicestate")
    private String serviceState = "";

    /**
     * Setters only; passing null makes Gson leave the key out unless the Gson instance serializes
     * nulls.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }
}
