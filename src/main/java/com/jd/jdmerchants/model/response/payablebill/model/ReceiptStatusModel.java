/*
 * An id and display name pair that Gson fills; the id is kept as a String, so status ids travel as
 * text, and both start empty.
 */
package com.jd.jdmerchants.model.response.payablebill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One receipt status of the payable bill filter.
 */
public class ReceiptStatusModel extends BaseModel {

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
