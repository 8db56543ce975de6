/*
 * A Gson-mapped holder for the detail of one purchase price record, with a getter and a setter for
 * each field. It reads the same JSON keys as PurchasePriceConfrimModel except stateid. It does not
 * extend BaseModel and gives its fields no defaults, so a key absent from the response leaves
 * null.
 */
package com.jd.jdmerchants.model.response.purchasepriceconfirm.model;

import com.google.gson.annotations.SerializedName;

public class PurchasePriceConfirmDetailModel {

    @SerializedName("purchasepriceid")
    private String purchasePriceId;
    @SerializedName("skuid")
    private String skuId;
    @SerializedName("skuname")
    private String skuName;
    @SerializedName("applydate")
    private String applyDate;
    /**
     * The field and its accessors are spelled currprice/getCurrprice here, while
     * PurchasePriceConfrimModel uses getCurrPrice for the same key. Code that moves data between
     * the two types must use the matching name.
     */
    @SerializedName("currprice")
    private String currprice;
    @SerializedName("updatedprice")
    private String updatedPrice;
    @SerializedName("pricetype")
    private String priceType;
    @SerializedName("currency")
    private String currency;
    /**
     * startdate, enddate and applydate stay as the server's strings, and no date parsing or
     * formatting happens in this class.
     */
    @SerializedName("startdate")
    private String startDate;
    @SerializedName("enddate")
    private String endDate;
    @SerializedName("applicant")
    private String applicant;
    @SerializedName("applyreason")
    private String applyReason;
    @SerializedName("org")
    private String org;

    public String getPurchasePriceId() {
        return purchasePriceId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getCurrprice() {
        return currprice;
    }

    public String getUpdatedPrice() {
        return updatedPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getOrg() {
        return org;
    }

    /**
     * Setters overwrite fields without checks, so null or empty values are stored and later
     * returned unchanged.
     */
    public void setPurchasePriceId(String purchasePriceId) {
        this.purchasePriceId = purchasePriceId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setCurrprice(String currprice) {
        this.currprice = currprice;
    }

    public void setUpdatedPrice(String updatedPrice) {
        this.updatedPrice = updatedPrice;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setOrg(String org) {
        this.org = org;
    }
}
