/*
 * Pairs a drop-ship order number with a memo. Both are set once in the constructor, and the memo
 * is sent unchanged, including when it is empty.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Memo for the shipping of a drop-ship order.
 */
public class VendorShipMemoParams extends BaseParams {

    @SerializedName("orderno")
    private String orderNo = "";

    @SerializedName("memo")
    private String memo = "";

    public VendorShipMemoParams(String orderNo, String memo) {
        this.orderNo = orderNo;
        this.memo = memo;
    }
}
