/*
 * Holds one commodity line of a purchase detail response, filled by Gson from the lowercase JSON
 * keys named in each SerializedName and read back through plain getters. Every value except
 * providertype is kept as the raw string the server sent, so counts and money amounts must be
 * parsed by whoever does arithmetic with them. There are no setters, so after deserialization
 * callers can only read an instance.
 */
package com.jd.jdmerchants.model.response.purchase.model;

import com.google.gson.annotations.SerializedName;

public class POCommodityDetailModel {
    @SerializedName("skuid")
    private String skuId;

    @SerializedName("skuname")
    private String skuName;

    @SerializedName("dispatchco")
    private String dispatchCo;

    @SerializedName("warehouse")
    private String warehouse;

    /**
     * purcount, finalcount and origincount stay strings. A missing key leaves null, not zero, so
     * callers that parse them must handle null and non-numeric text.
     */
    @SerializedName("purcount")
    private String purCount;

    @SerializedName("finalcount")
    private String finalCount;

    @SerializedName("origincount")
    private String originCount;

    @SerializedName("price")
    private String price;

    @SerializedName("total")
    private String total;

    @SerializedName("memo")
    private String memo;

    @SerializedName("marketprice")
    private String marketPrice;

    @SerializedName("isbn")
    private String isbn;

    @SerializedName("discount")
    private String discount;

    @SerializedName("amount")
    private String amount;

    /**
     * This is the only primitive field. A missing providertype key leaves the default 0. Gson
     * converts a numeric string such as "3" to 3 but fails deserialization on non-numeric text.
     */
    @SerializedName("providertype")
    private int providerType;

    @SerializedName("exinfo")
    private String extraInfo;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getDispatchCo() {
        return dispatchCo;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getPurCount() {
        return purCount;
    }

    public String getFinalCount() {
        return finalCount;
    }

    public String getOriginCount() {
        return originCount;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getMemo() {
        return memo;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAmount() {
        return amount;
    }

    public int getProviderType() {
        return providerType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
