/*
 * Models one price-confirmation entry. It is filled either by Gson from the JSON keys or by the
 * all-fields constructor, then read and changed through per-field getters and setters. Every field
 * starts as an empty string, so on a parsed object the getters return "" rather than null for keys
 * the response omits.
 */
package com.jd.jdmerchants.model.response.purchasepriceconfirm.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 采购待确认的对象
 */

public class PurchasePriceConfrimModel extends BaseModel {

    /**
     * PPC_STATUS_CONFIRMATION is 1 and PPC_STATUS_REJECT is 2. stateId is a String, so these int
     * constants cannot be compared with it directly.
     */
    public static final int PPC_STATUS_CONFIRMATION = 1;
    public static final int PPC_STATUS_REJECT = 2;

    @SerializedName("purchasepriceid")
    private String purchasepriceId = "";
    @SerializedName("skuid")
    private String skuId = "";
    @SerializedName("skuname")
    private String skuName = "";
    @SerializedName("applydate")
    private String applyDate = "";
    @SerializedName("org")
    private String org = "";
    @SerializedName("stateid")
    private String stateId = "";
    @SerializedName("currprice")
    private String currPrice = "";
    @SerializedName("updatedprice")
    private String updatedPrice = "";
    @SerializedName("pricetype")
    private String priceType = "";
    @SerializedName("currency")
    private String currency = "";
    @SerializedName("startdate")
    private String startDate = "";
    @SerializedName("enddate")
    private String endDate = "";
    @SerializedName("applicant")
    private String applicant = "";
    @SerializedName("applyreason")
    private String applyReason = "";

    /**
     * Gson uses this no-arg constructor, and that is what runs the empty-string initializers. If
     * only the 14-argument constructor remained, Gson would allocate instances without running
     * initializers, and absent keys would become null.
     */
    public PurchasePriceConfrimModel() {
    }

    /**
     * Assigns the arguments in field declaration order and replaces the defaults with whatever is
     * passed, null included. All fourteen parameters are Strings, so swapping two arguments
     * compiles without warning.
     */
    public PurchasePriceConfrimModel(String purchasepriceId, String skuId, String skuName, String applyDate, String org, String stateId, String currPrice, String updatedPrice, String priceType, String currency, String startDate, String endDate, String applicant, String applyReason) {
        this.purchasepriceId = purchasepriceId;
        this.skuId = skuId;
        this.skuName = skuName;
        this.applyDate = applyDate;
        this.org = org;
        this.stateId = stateId;
        this.currPrice = currPrice;
        this.updatedPrice = updatedPrice;
        this.priceType = priceType;
        this.currency = currency;
        this.startDate = startDate;
        this.endDate = endDate;
        this.applicant = applicant;
        this.applyReason = applyReason;
    }

    /**
     * The getter keeps the field's lowercase p (getPurchasepriceId), unlike the camel-case naming
     * of the other getters.
     */
    public String getPurchasepriceId() {
        return purchasepriceId;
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

    public String getOrg() {
        return org;
    }

    public String getStateId() {
        return stateId;
    }

    public void setPurchasepriceId(String purchasepriceId) {
        this.purchasepriceId = purchasepriceId;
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

    public void setOrg(String org) {
        this.org = org;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCurrPrice() {
        return currPrice;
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

    /**
     * Setters store the value unchecked, so passing null here replaces that field's empty-string
     * default.
     */
    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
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
}
