/*
 * Represents one row of agreement data with seven string fields, all filled by the constructor and
 * each with a getter and setter. reviewTypeId and finTypeId are bound to "reviewtypeid" and
 * "fintypeid". The other five have no annotation, so Gson matches them to JSON keys by their exact
 * field names.
 */
package com.jd.jdmerchants.model.response.rebateagreement.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class RebateAgreementModel extends BaseModel{

    /**
     * A string, not a number, so any match against it is textual: "011" would not equal it.
     */
    public static final String TYPE_TO_REVIEW = "11";

    private String finno;
    private String createdate;
    private String fintype;
    private String reviewtype;
    private String purchaser;

    @SerializedName("reviewtypeid")
    private String reviewTypeId;

    @SerializedName("fintypeid")
    private String finTypeId;

    /**
     * Arguments follow field order. All seven are strings, so swapping two still compiles and
     * silently stores values in the wrong fields.
     */
    public RebateAgreementModel(String finno, String createdate, String fintype, String reviewtype, String purchaser, String reviewTypeId, String finTypeId) {
        this.finno = finno;
        this.createdate = createdate;
        this.fintype = fintype;
        this.reviewtype = reviewtype;
        this.purchaser = purchaser;
        this.reviewTypeId = reviewTypeId;
        this.finTypeId = finTypeId;
    }

    public String getFinno() {
        return finno;
    }

    public void setFinno(String finno) {
        this.finno = finno;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getFintype() {
        return fintype;
    }

    public void setFintype(String fintype) {
        this.fintype = fintype;
    }

    public String getReviewtype() {
        return reviewtype;
    }

    public void setReviewtype(String reviewtype) {
        this.reviewtype = reviewtype;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getReviewTypeId() {
        return reviewTypeId;
    }

    public void setReviewTypeId(String reviewTypeId) {
        this.reviewTypeId = reviewTypeId;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }
}
