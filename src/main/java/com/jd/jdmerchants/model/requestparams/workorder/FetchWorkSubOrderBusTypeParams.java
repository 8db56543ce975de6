/*
 * Carries a business id and a department id, serialized by Gson as busiid and deptid, for the work
 * sub-order business-type request.
 */
package com.jd.jdmerchants.model.requestparams.workorder;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

public class FetchWorkSubOrderBusTypeParams extends BaseParams {

    @SerializedName("busiid")
    private String busId;

    @SerializedName("deptid")
    private String deptId;

    /**
     * Leaves both ids null.
     */
    public FetchWorkSubOrderBusTypeParams(){
    }

    public FetchWorkSubOrderBusTypeParams(String busiid, String deptId) {
        this.busId = busiid;
        this.deptId = deptId;
    }

}
