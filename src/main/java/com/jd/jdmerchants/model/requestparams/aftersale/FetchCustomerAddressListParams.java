/*
 * Parameters for fetching a customer address list at a given level under a parent address id. The
 * level is an int here, so the no-argument constructor leaves it 0 and the id null.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class FetchCustomerAddressListParams extends BaseParams {

    @SerializedName("addresslevel")
    private int addressLevel;
    @SerializedName("addressid")
    private String addressId;

    public FetchCustomerAddressListParams() {
    }

    public FetchCustomerAddressListParams(int addressLevel, String addressId) {
        this.addressLevel = addressLevel;
        this.addressId = addressId;
    }

    public void setAddressLevel(int addressLevel) {
        this.addressLevel = addressLevel;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
