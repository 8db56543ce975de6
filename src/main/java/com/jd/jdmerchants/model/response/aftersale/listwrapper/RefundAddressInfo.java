/*
 * Holds the refund address list and its address level from an after-sale response. The level stays
 * a string and can be overwritten through its setter. The list goes out through getDataList, and
 * getTotalNum is fixed at 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.RefundAddressModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class RefundAddressInfo extends BaseListWrapper<RefundAddressModel>{

    @SerializedName("addresslist")
    private List<RefundAddressModel> mRefundAddressList;
    @SerializedName("addresslevel")
    private String addressLevel;

    @Override
    public List<RefundAddressModel> getDataList() {
        return mRefundAddressList;
    }

    public String getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(String addressLevel) {
        this.addressLevel = addressLevel;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
