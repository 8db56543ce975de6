/*
 * Carries one commodity row parsed by Gson from the poid, skuid, skuname, purchasenum, originnum
 * and purchaseprice keys. It also holds directionFrom, a client-side int set through
 * setDirectionFrom, and setPoId lets callers overwrite poid after parsing.
 */
package com.jd.jdmerchants.model.response.purchase.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class POCommodityModel extends BaseModel {

    /**
     * FROM_PURCHASE is 1 and FROM_PURCHASE_SEARCH is 2. setDirectionFrom accepts any int, so
     * nothing keeps directionFrom within these two values.
     */
    public static final int FROM_PURCHASE = 1;
    public static final int FROM_PURCHASE_SEARCH = 2;

    @SerializedName("poid")
    private String poId;
    @SerializedName("skuid")
    private String skuId;
    @SerializedName("skuname")
    private String skuName;
    @SerializedName("purchasenum")
    private String purchaseNum;
    @SerializedName("originnum")
    private String originNum;
    @SerializedName("purchaseprice")
    private String purchasePrice;

    /**
     * The field has no SerializedName and is not transient, so Gson fills it only from a key
     * spelled exactly directionFrom. Otherwise it stays 0 until it is set.
     */
    private int directionFrom;

    public int getDirectionFrom() {
        return directionFrom;
    }

    public void setDirectionFrom(int directionFrom) {
        this.directionFrom = directionFrom;
    }

    public String getPoId() {
        return poId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public String getOriginNum() {
        return originNum;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }
}
