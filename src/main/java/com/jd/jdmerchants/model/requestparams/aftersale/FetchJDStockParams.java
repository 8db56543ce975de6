/*
 * Holds the query for a stock check on one SKU within an order, carrying the order id, a total
 * count and a list of delivery address entries; Gson's SerializedName annotations send these under
 * the lowercase JSON keys skuid, orderid, servicetotal and address.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

/**
 * 京东商城库存接口
 */
public class FetchJDStockParams extends BaseParams {

    //需要查询的skuid
    @SerializedName("skuid")
    private String skuId;
    //需要查询的orderid
    @SerializedName("orderid")
    private String orderId;
    //产品总数
    @SerializedName("servicetotal")
    private String serviceTotal;
    //收货地址
    @SerializedName("address")
    private List<SubmitCustomerAddressModel> submitCustomerAddressModelList;

    /**
     * Assigns all four values as given, with no checks. The address list is kept by reference, so
     * later changes to the caller's list show up in this request, and passing null leaves that
     * field null.
     */
    public FetchJDStockParams(String skuId, String orderId, String serviceTotal, List<SubmitCustomerAddressModel> submitCustomerAddressModelList) {
        this.skuId = skuId;
        this.orderId = orderId;
        this.serviceTotal = serviceTotal;
        this.submitCustomerAddressModelList = submitCustomerAddressModelList;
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

    public String getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes what this request
     * carries.
     */
    public List<SubmitCustomerAddressModel> getSubmitCustomerAddressModelList() {
        return submitCustomerAddressModelList;
    }

    public void setSubmitCustomerAddressModelList(List<SubmitCustomerAddressModel> submitCustomerAddressModelList) {
        this.submitCustomerAddressModelList = submitCustomerAddressModelList;
    }

}
