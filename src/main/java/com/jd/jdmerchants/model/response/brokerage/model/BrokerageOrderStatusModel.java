/*
 * One entry of an order-status list: Gson fills a string id and a display name from finstatusid
 * and finstatusname, exposed through getters.
 */
package com.jd.jdmerchants.model.response.brokerage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * <p>Summary: 回款单状态Model
 */

public class BrokerageOrderStatusModel extends BaseModel {

    @SerializedName("finstatusid")
    private String statusId;
    @SerializedName("finstatusname")
    private String statusName;

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}
