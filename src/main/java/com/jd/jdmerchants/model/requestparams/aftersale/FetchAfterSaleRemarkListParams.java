/*
 * Paged request parameters: the paging fields come from BasePageDataParams, and this class adds
 * the order's serviceid and applicationid keys, both "" until set.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * Remark (advice) history of a service order.
 */
public class FetchAfterSaleRemarkListParams extends BasePageDataParams {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("applicationid")
    private String applicationId = "";

    /**
     * Leaves both ids as empty strings; a no-argument constructor also lets Gson create the class
     * directly.
     */
    public FetchAfterSaleRemarkListParams() {
    }

    /**
     * Sets both ids at once, while the paging fields keep the values BasePageDataParams starts
     * them with.
     */
    public FetchAfterSaleRemarkListParams(String serviceId, String applicationId) {
        this.serviceId = serviceId;
        this.applicationId = applicationId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
