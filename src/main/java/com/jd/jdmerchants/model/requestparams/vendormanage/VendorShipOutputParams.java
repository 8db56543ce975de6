/*
 * Names the single purchase order to ship out, serialized by Gson under the key orderno.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 单个采购单出库参数
 * 
 */
public class VendorShipOutputParams extends BaseParams {

    /**
     * 采购单号
     */
    @SerializedName("orderno")
    private String orderNo;

    /**
     * @param orderNo 采购单号
     */
    public VendorShipOutputParams(String orderNo) {
        // Runs the superclass's no-argument constructor first, then stores the order number as
        // given, null included.
        super();
        this.orderNo = orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
