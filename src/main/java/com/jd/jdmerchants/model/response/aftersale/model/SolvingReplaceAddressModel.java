/*
 * Holds one address entry for the replace flow: level, id, name and a stock flag, all strings
 * mapped from JSON keys.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @describe 解决问题-替换Model-地址信息
 */
public class SolvingReplaceAddressModel extends BaseModel{
    /**
     * The fields have no initializers, so a key absent from the JSON, or an object built with the
     * empty constructor, leaves them null.
     */
    @SerializedName("addresslevel")
    private String addressLevel;
    @SerializedName("addressid")
    private String addressId;
    @SerializedName("addressname")
    private String addressName;
    /**
     * hasStock is kept as the raw string rather than a boolean, so any check on it compares text.
     */
    @SerializedName("hasstock")
    private String hasStock;

    /**
     * The empty constructor lets Gson create instances through it.
     */
    public SolvingReplaceAddressModel(){}
    public SolvingReplaceAddressModel(String addressLevel, String addressId, String addressName, String hasStock){
        this.addressLevel = addressLevel;
        this.addressId = addressId;
        this.addressName = addressName;
        this.hasStock = hasStock;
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

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getHasStock() {
        return hasStock;
    }

    public void setHasStock(String hasStock) {
        this.hasStock = hasStock;
    }
}
