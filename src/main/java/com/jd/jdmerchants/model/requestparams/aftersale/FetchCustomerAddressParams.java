/*
 * Parameters for listing the administrative areas under a parent address id at a given level. The
 * level is a String, and the four constants supply its values. The constructor accepts any string,
 * so callers should pass one of those constants.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 根据父级ID查找下方行政级地址上的所有行政地址，获取参数
 *
 */
public class FetchCustomerAddressParams extends BaseParams {
    @SerializedName("addresslevel")
    private String addressLevel;
    @SerializedName("addressid")
    private String addressId;
    /**
     * Province is "0", and each deeper level adds one, up to "3" for street.
     */
    public static final String ADDRESS_LEVEL_PROVINCE = "0";
    public static final String ADDRESS_LEVEL_CITY = "1";
    public static final String ADDRESS_LEVEL_DISTRICT = "2";
    public static final String ADDRESS_LEVEL_STREET = "3";

    public FetchCustomerAddressParams(String addressLevel, String addressId) {
        this.addressLevel = addressLevel;
        this.addressId = addressId;
    }

    public String getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(String addressLevel) {
        this.addressLevel = addressLevel;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
