package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One order type of the after-sale order type filter.
 */
public class OrderTypeModel extends BaseModel {

    @SerializedName("orderid")
    private String orderid = "";

    @SerializedName("ordername")
    private String ordername = "";

    public String getOrderid() {
        return orderid;
    }

    public String getOrdername() {
        return ordername;
    }
}
