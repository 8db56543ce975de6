/*
 * A read-only pair of status id and name from the answer; the id is text, and either value stays
 * empty when the answer omits it.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One status of the vendor invoice filter.
 */
public class CancelStatusModel extends BaseModel {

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
