/*
 * Holds a review type id and name. With no annotations, Gson reads them from the keys
 * "finreviewid" and "finreviewname" by field name, and RebateAgreementReviewTypeListWrapper reads
 * them through the getters to build filter items.
 */
package com.jd.jdmerchants.model.response.rebateagreement.model;

import com.jd.framework.model.BaseModel;

public class RebateAgreementReviewTypeModel extends BaseModel{

    private String finreviewid;
    private String finreviewname;

    public RebateAgreementReviewTypeModel(String finreviewid, String finreviewname) {
        this.finreviewid = finreviewid;
        this.finreviewname = finreviewname;
    }

    public String getFinreviewid() {
        return finreviewid;
    }

    public void setFinreviewid(String finreviewid) {
        this.finreviewid = finreviewid;
    }

    public String getFinreviewname() {
        return finreviewname;
    }

    public void setFinreviewname(String finreviewname) {
        this.finreviewname = finreviewname;
    }
}
