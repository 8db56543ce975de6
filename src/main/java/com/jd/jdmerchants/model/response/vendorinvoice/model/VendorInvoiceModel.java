/*
 * Gson fills eight keys of one invoice row, all kept as Strings that start empty. No arithmetic
 * links amount, rate and tax here, so each shows exactly what the server sent.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One invoice of the vendor invoice list.
 */
public class VendorInvoiceModel extends BaseModel {

    /**
     * invoiceno and invoicecode are two distinct keys; neither is derived from the other.
     */
    @SerializedName("invoiceno")
    private String invoiceno = "";

    @SerializedName("status")
    private String status = "";

    @SerializedName("invoicecode")
    private String invoicecode = "";

    @SerializedName("amount")
    private String amount = "";

    /**
     * rate and tax arrive separately, and nothing recomputes tax from amount and rate.
     */
    @SerializedName("rate")
    private String rate = "";

    @SerializedName("tax")
    private String tax = "";

    @SerializedName("invoicetype")
    private String invoicetype = "";

    @SerializedName("createdate")
    private String createdate = "";

    public String getInvoiceno() {
        return invoiceno;
    }

    public String getStatus() {
        return status;
    }

    public String getInvoicecode() {
        return invoicecode;
    }

    public String getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }

    public String getTax() {
        return tax;
    }

    public String getInvoicetype() {
        return invoicetype;
    }

    public String getCreatedate() {
        return createdate;
    }
}
