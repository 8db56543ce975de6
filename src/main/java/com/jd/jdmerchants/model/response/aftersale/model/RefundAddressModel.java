/*
 * Read-only pair of a return address id and its display name, from "addressid" and "addressname".
 * These are the same keys as CustomerAddressModel, in a separate type.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One return address the vendor can pick for the refund.
 */
public class RefundAddressModel extends BaseModel {

    @SerializedName("addressid")
    private String addressId = "";

    @SerializedName("addressname")
    private String addressName = "";

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }
}
