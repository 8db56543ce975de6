/*
 * Request for saving a remark on an after-sale service order. The Java field content is sent under
 * "servicememoinfo". The three fields have no setters and are filled by the three-argument
 * constructor.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class AfterSaleRemarkSubmitParams extends BaseParams {
    @SerializedName("servicememoinfo")
    String content ;

    @SerializedName("serviceid")
    String serviceId ;

    @SerializedName("applicationid")
    String applicationId ;

    public AfterSaleRemarkSubmitParams() {
    }

    public AfterSaleRemarkSubmitParams(String content, String serviceId, String applicationId) {
        this.content = content;
        this.serviceId = serviceId;
        this.applicationId = applicationId;
    }
}
