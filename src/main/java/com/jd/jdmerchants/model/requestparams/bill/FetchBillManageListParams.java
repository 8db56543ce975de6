/*
 * Collects the filters for a paged bill list query: a start and end time, a bill id and three
 * status ids. The paging fields come from BasePageDataParams. Each filter starts as an empty
 * string, not null, and its @SerializedName sets the JSON key. Gson skips only nulls by default,
 * so an unset filter is written with an empty value rather than left out.
 */
package com.jd.jdmerchants.model.requestparams.bill;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchBillManageListParams extends BasePageDataParams {

    @SerializedName("billstart")
    private String startTime = "";

    @SerializedName("billend")
    private String endTime = "";

    /**
     * The Java name billId is sent under the key shqid, so renaming the field leaves the request
     * unchanged.
     */
    @SerializedName("shqid")
    private String billId = "";

    @SerializedName("billpaymentstautsid")
    private String paymentStatusId = "";

    /**
     * Payment, confirm and review status are separate filters, each sent under its own key and set
     * independently.
     */
    @SerializedName("billstatusid")
    private String confirmStatusId = "";

    @SerializedName("billreviewstatusid")
    private String reviewStatusId = "";

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPaymentStatusId() {
        return paymentStatusId;
    }

    public void setPaymentStatusId(String paymentStatusId) {
        this.paymentStatusId = paymentStatusId;
    }

    public String getConfirmStatusId() {
        return confirmStatusId;
    }

    public void setConfirmStatusId(String confirmStatusId) {
        this.confirmStatusId = confirmStatusId;
    }

    public String getReviewStatusId() {
        return reviewStatusId;
    }

    public void setReviewStatusId(String reviewStatusId) {
        this.reviewStatusId = reviewStatusId;
    }
}
