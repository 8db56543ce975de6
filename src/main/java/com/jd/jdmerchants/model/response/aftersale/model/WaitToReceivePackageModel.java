/*
 * Holds one product line of a package awaiting receipt, mapped by Gson from lower-case keys, plus
 * an isSelected flag with no @SerializedName key that starts false.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @description 待收包裹
 */
public class WaitToReceivePackageModel extends BaseModel {
    @SerializedName("skuid")
    private String skuId = "";

    @SerializedName("prodname")
    private String productName = "";

    @SerializedName("prodtype")
    private String productType = "";

    @SerializedName("prodtypeid")
    private String productTypeId = "";

    /**
     * The product count is kept as a String, as sent; parse it before doing arithmetic, and expect
     * "" when the key is absent.
     */
    @SerializedName("prodnum")
    private String productNum = "";

    @SerializedName("produuuid")
    private String productUuId = "";

    private boolean isSelected = false;

    /**
     * The empty constructor is the one Gson can call, which is what applies the "" defaults to
     * keys missing from the JSON.
     */
    public WaitToReceivePackageModel() {
    }

    /**
     * Fills four fields; productTypeId and productUuId keep "" and isSelected stays false.
     */
    public WaitToReceivePackageModel(String skuId, String productName, String productType, String productNum) {
        this.skuId = skuId;
        this.productName = productName;
        this.productType = productType;
        this.productNum = productNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductUuId() {
        return productUuId;
    }

    public void setProductUuId(String productUuId) {
        this.productUuId = productUuId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
