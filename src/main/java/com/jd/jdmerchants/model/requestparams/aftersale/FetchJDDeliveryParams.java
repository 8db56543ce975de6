/*
 * Parameters for requesting home pickup of one order's goods. The request sends the pickup address
 * list under "address", together with the goods and order ids. The class stores the list as given
 * and never sorts it, so callers must pass it already in the order the field comment describes.
 * The getter returns that same list reference, so changes made through it affect this object.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

public class FetchJDDeliveryParams extends BaseParams {
    @SerializedName("address")
    private List<SubmitCustomerAddressModel> mSubmitCustomerAddressModelList ;//排序后的列表，上门取货地址

    @SerializedName("skuid")
    private String skuId ; //商品Id

    @SerializedName("orderid")
    private String orderId; //订单号

    public FetchJDDeliveryParams(List<SubmitCustomerAddressModel> mSubmitCustomerAddressModelList, String skuId, String orderId) {
        this.mSubmitCustomerAddressModelList = mSubmitCustomerAddressModelList;
        this.skuId = skuId;
        this.orderId = orderId;
    }

    public List<SubmitCustomerAddressModel> getSubmitCustomerAddressModelList() {
        return mSubmitCustomerAddressModelList;
    }

    public void setSubmitCustomerAddressModelList(List<SubmitCustomerAddressModel> mSubmitCustomerAddressModelList) {
        this.mSubmitCustomerAddressModelList = mSubmitCustomerAddressModelList;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


}
