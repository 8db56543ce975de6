/*
 * Carries the query for refund address options: a level code and, per the field comment, the id of
 * the entry one level up to filter by.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 抓取退款地址接口的请求参数实体类
 */
public class FetchRefundAddressParams extends BaseParams {

    /**
     * These are the level codes sent in addresslevel. Their numbers do not follow the nesting
     * order: branch bank is 4 while province and city are 2 and 3.
     */
    public static final String BANK = "1";
    public static final String BRANCH_BANK = "4";
    public static final String PROVINCE = "2";
    public static final String CITY = "3";

    /**
     * 地址类型(1：银行 2：省 3：市 4：支行)
     */
    @SerializedName("addresslevel")
    private String addressLevel;

    /**
     * 上一级地址Id(根据地址类型走)
     */
    @SerializedName("addressid")
    private String addressId;

    /**
     * Takes the level first and the parent id second; both are Strings, so swapping them still
     * compiles.
     */
    public FetchRefundAddressParams(String addressLevel, String addressId) {
        this.addressLevel = addressLevel;
        this.addressId = addressId;
    }

    public String getAddressLevel() {
        return addressLevel;
    }

    public void setAddressLevel(String addressLevel) {
        this.addressLevel = addressLevel;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
