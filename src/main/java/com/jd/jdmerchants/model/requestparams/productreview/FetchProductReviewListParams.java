/*
 * Adds skuid, rejecttype and timeorder filters to what BasePageDataParams holds. Each starts as an
 * empty string and has a setter but no getter, so this class cannot read it back.
 */
package com.jd.jdmerchants.model.requestparams.productreview;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchProductReviewListParams extends BasePageDataParams {
    private String skuid= "";
    private String rejecttype= "";
    private String timeorder= "";

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setRejecttype(String rejecttype) {
        this.rejecttype = rejecttype;
    }

    public void setTimeorder(String timeorder) {
        this.timeorder = timeorder;
    }
}
