/*
 * Extends BaseParams directly instead of BasePageDataParams, so it carries its own text page and
 * no page size or id bounds. Every value arrives through a setter and starts as the empty string.
 */
package com.jd.jdmerchants.model.requestparams.vendorinvoice;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Paged vendor invoices, filtered by number, type, status and date; page is text.
 */
public class VendorInvoiceListParams extends BaseParams {

    /**
     * Until setPage is called, the page is "" rather than "1".
     */
    @SerializedName("page")
    private String page = "";

    @SerializedName("searchno")
    private String searchNo = "";

    @SerializedName("invoicetype")
    private String invoiceType = "";

    @SerializedName("status")
    private String status = "";

    /**
     * Start and end dates are separate strings with no format or range check.
     */
    @SerializedName("startdate")
    private String startDate = "";

    @SerializedName("enddate")
    private String endDate = "";

    public void setPage(String page) {
        this.page = page;
    }

    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
