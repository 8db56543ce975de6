/*
 * All four values are fixed at construction. Because every argument is a String, swapping the
 * order number and the review id in a call would not be caught by the compiler.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Review of a drop-ship refund: order, review id, operation and remark.
 */
public class VendorRefundRejectParams extends BaseParams {

    @SerializedName("orderno")
    private String orderNo = "";

    @SerializedName("reviewid")
    private String reviewId = "";

    /**
     * Holds the chosen operation as text; its codes are not checked here.
     */
    @SerializedName("type")
    private String type = "";

    @SerializedName("remark")
    private String remark = "";

    public VendorRefundRejectParams(String orderNo, String reviewId, String type, String remark) {
        this.orderNo = orderNo;
        this.reviewId = reviewId;
        this.type = type;
        this.remark = remark;
    }
}
