/*
 * Holds one poprovinceid/poprovincename pair parsed by Gson, readable through two getters.
 */
package com.jd.jdmerchants.model.response.purchase.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class PurchaseOrderCityModel extends BaseModel {
    @SerializedName("poprovinceid")
    private String poProvinceId;
    @SerializedName("poprovincename")
    private String poProvinceName;

    public String getPoProvinceId() {
        return poProvinceId;
    }

    public String getPoProvinceName() {
        return poProvinceName;
    }

    /**
     * Prints both fields in single quotes, for example PurchaseOrderCityModel{poProvinceId='1',
     * poProvinceName='a'}. A null field prints as null.
     */
    @Override
    public String toString() {
        return "PurchaseOrderCityModel{" +
                "poProvinceId='" + poProvinceId + '\'' +
                ", poProvinceName='" + poProvinceName + '\'' +
                '}';
    }
}
