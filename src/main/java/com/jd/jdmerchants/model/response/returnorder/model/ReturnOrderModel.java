/*
 * One list row that Gson fills from five keys. The amount and date stay as the server's text, and
 * every field starts empty, so a getter returns null only if the answer sends an explicit null.
 */
package com.jd.jdmerchants.model.response.returnorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One return order of the return order list.
 */
public class ReturnOrderModel extends BaseModel {

    @SerializedName("returnno")
    private String returnNo = "";

    @SerializedName("status")
    private String status = "";

    @SerializedName("organization")
    private String organization = "";

    /**
     * Text, so sorting or summing needs parsing first.
     */
    @SerializedName("amount")
    private String amount = "";

    @SerializedName("makedate")
    private String makeDate = "";

    public String getReturnNo() {
        return returnNo;
    }

    public String getStatus() {
        return status;
    }

    public String getOrganization() {
        return organization;
    }

    public String getAmount() {
        return amount;
    }

    public String getMakeDate() {
        return makeDate;
    }
}
