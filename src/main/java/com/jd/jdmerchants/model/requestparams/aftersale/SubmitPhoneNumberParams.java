/*
 * Built empty and filled through setters, so any of the three values left unset goes out as the
 * empty string.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Tells the server which customer phone of a service order is being dialled.
 */
public class SubmitPhoneNumberParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("applicationid")
    private String applicationId = "";

    /**
     * The number is held as text, so leading zeros or a plus sign pass through unchanged.
     */
    @SerializedName("phone")
    private String phone = "";

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
