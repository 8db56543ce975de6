/*
 * Holds one SKU line of a vendor order, read from skuname, skucount, skuid and upc through getters
 * only; name, count and UPC start as empty strings, skuId as null.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class VendorSkuModel extends BaseModel {

    //商品名
    @SerializedName("skuname")
    private String skuName = "";

    @SerializedName("skucount")
    private String skuCount = "";

    @SerializedName("skuid")
    private String skuId;

    @SerializedName("upc")
    private String upc = "";

    public String getSkuName() {
        return skuName;
    }

    public String getSkuCount() {
        return skuCount;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getUpc() {
        return upc;
    }
}
