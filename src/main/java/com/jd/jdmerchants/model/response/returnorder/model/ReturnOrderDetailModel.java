/*
 * Gson fills the order header and its skulist of ProductInfo rows from one detail answer. Every
 * scalar, amounts and counts included, is kept as the server's String, so the caller must parse
 * values before doing arithmetic. The strings start empty, while skuList has no default and is
 * null when absent.
 */
package com.jd.jdmerchants.model.response.returnorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * Detail of a return order with its returned products.
 */
public class ReturnOrderDetailModel extends BaseModel {

    @SerializedName("orderno")
    private String orderNo = "";

    @SerializedName("orgnization")
    private String orgnization = "";

    @SerializedName("makedate")
    private String makeDate = "";

    @SerializedName("returntypenum")
    private String returnTypeNum = "";

    @SerializedName("returnnum")
    private String returnNum = "";

    /**
     * The order total as text; ProductInfo carries its own returnamount key for each line.
     */
    @SerializedName("returnamount")
    private String returnAmount = "";

    @SerializedName("deliverydate")
    private String deliveryDate = "";

    /**
     * Free text from the server; it starts empty rather than null when the answer omits it.
     */
    @SerializedName("memo")
    private String memo = "";

    /**
     * name, phone and address arrive as three separate keys and are kept exactly as received;
     * nothing here checks them.
     */
    @SerializedName("name")
    private String name = "";

    @SerializedName("phone")
    private String phone = "";

    @SerializedName("address")
    private String address = "";

    /**
     * Null when the answer has no skulist, so a caller iterating over it must check first.
     */
    @SerializedName("skulist")
    private List<ProductInfo> skuList;

    /**
     * One returned product.
     */
    public static class ProductInfo extends BaseModel {
        /**
         * Each row is filled from one skulist element, and its fields start empty like the
         * header's.
         */
        @SerializedName("skuid")
        private String skuId = "";
        @SerializedName("skuname")
        private String skuName = "";
        @SerializedName("applyquality")
        private String applyQuality = "";
        @SerializedName("actualquality")
        private String actualQuality = "";
        @SerializedName("purchaseno")
        private String purchaseNo = "";
        /**
         * Price and amount per line are separate Strings; nothing here multiplies them or checks
         * one against the other.
         */
        @SerializedName("returnprice")
        private String returnPrice = "";
        @SerializedName("returnamount")
        private String returnAmount = "";

        public String getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getApplyQuality() {
            return applyQuality;
        }

        public String getActualQuality() {
            return actualQuality;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public String getReturnAmount() {
            return returnAmount;
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrgnization() {
        return orgnization;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getReturnTypeNum() {
        return returnTypeNum;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<ProductInfo> getSkuList() {
        return skuList;
    }
}
