/*
 * Immutable pair of a shipment text from "shipaddress" and a date from "shipdate". Both fields are
 * final, set either by the constructor or by Gson through reflection, and there are no setters.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 单个快递信息
 */
public class ShipModel implements Serializable {

    /**
     * 快递信息
     */
    @SerializedName("shipaddress")
    private final String expressInfo;

    /**
     * 日期
     */
    @SerializedName("shipdate")
    private final String date;

    /**
     * Stores the arguments unchanged, nulls included.
     */
    public ShipModel(String expressInfo, String date) {
        this.expressInfo = expressInfo;
        this.date = date;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    /**
     * Date text as sent, with no parsing or formatting.
     */
    public String getDate() {
        return date;
    }
}
