/*
 * Wraps an address list and its address level from an after-sale response, mapped by Gson through
 * the annotated keys. The list comes back through getDataList for generic list handling and the
 * level through its own getter. getTotalNum is fixed at 0 rather than counted.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ASCustomerAddressListWrapper extends BaseListWrapper<ASOperationExistsInfoModel.BaseCustomerAddress> {

    @SerializedName("addresslevel")
    int addressLevel;

    @SerializedName("addresslist")
    List<ASOperationExistsInfoModel.BaseCustomerAddress> addressList;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ASOperationExistsInfoModel.BaseCustomerAddress> getDataList() {
        return this.addressList;
    }

    public int getAddressLevel() {
        return addressLevel;
    }
}
