/*
 * Holds one work order's number, sent by Gson under the key orderno even though the field is named
 * orderId.
 */
package com.jd.jdmerchants.model.requestparams.workorder;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class FetchWorkSubOrderInfoParams extends BaseParams {

    @SerializedName("orderno")
    private String orderId;

    public FetchWorkSubOrderInfoParams(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Works as a setter despite its name, replacing the stored value.
     */
    public void orderId(String orderId) {
        this.orderId = orderId;
    }
}
