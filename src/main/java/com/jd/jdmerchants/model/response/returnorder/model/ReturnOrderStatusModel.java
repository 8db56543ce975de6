/*
 * Same shape as the other status filters: Gson fills statusid and statusname into Strings that
 * default to empty, and only getters exist.
 */
package com.jd.jdmerchants.model.response.returnorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One status of the return order filter.
 */
public class ReturnOrderStatusModel extends BaseModel {

    @SerializedName("statusid")
    private String statusId = "";

    @SerializedName("statusname")
    private String statusName = "";

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }
}
