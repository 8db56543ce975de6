/*
 * Adds four text filters to the inherited paging fields. Each is set separately, and an unset
 * filter is sent as the empty string.
 */
package com.jd.jdmerchants.model.requestparams.returnorder;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * Paged return orders, filtered by number, status and make date.
 */
public class FetchReturnOrderListParams extends BasePageDataParams {

    @SerializedName("searchno")
    private String searchNo = "";

    @SerializedName("status")
    private String status = "";

    /**
     * Dates are plain strings with no format or order check, so an end date before the start date
     * goes out as given.
     */
    @SerializedName("startdate")
    private String startDate = "";

    @SerializedName("enddate")
    private String endDate = "";

    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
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
