/*
 * Sends one drop-ship order number under "orderno". It is set once through the constructor and
 * cannot be changed later.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Detail of a drop-ship order.
 */
public class VendorDetailParams extends BaseParams {

    @SerializedName("orderno")
    private String orderNo = "";

    public VendorDetailParams(String orderNo) {
        this.orderNo = orderNo;
    }
}
