/*
 * Carries one service order id to the server under the key "serviceid". The id is set only through
 * the constructor and never changes afterwards.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Transfers a large appliance repair order.
 */
public class LargeApplianceRepairDetailSubmitParams extends BaseParams {

    @SerializedName("serviceid")
    private String serviceid = "";

    public LargeApplianceRepairDetailSubmitParams(String serviceid) {
        this.serviceid = serviceid;
    }
}
