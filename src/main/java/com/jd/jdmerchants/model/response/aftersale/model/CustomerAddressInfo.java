/*
 * Holds a customer address response: an address level string and the list of CustomerAddressModel
 * entries that Gson reads from addresslist.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * 客户地址.
 */
public class CustomerAddressInfo extends BaseModel {
    @SerializedName("addresslevel")
    private String addressLevel;
    @SerializedName("addresslist")
    private List<CustomerAddressModel> mAddressModelList;

    public String getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(String addressLevel) {
        this.addressLevel = addressLevel;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when addresslist was absent or
     * setAddressModelList was given null.
     */
    public List<CustomerAddressModel> getAddressModelList() {
        return mAddressModelList;
    }

    public void setAddressModelList(List<CustomerAddressModel> addressModelList) {
        mAddressModelList = addressModelList;
    }

}
