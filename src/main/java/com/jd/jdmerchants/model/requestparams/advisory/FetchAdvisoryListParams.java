/*
 * Paged list request parameters with three optional filters. Each filter starts as an empty
 * string, so a filter whose setter is never called stays an empty string rather than null.
 */
package com.jd.jdmerchants.model.requestparams.advisory;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchAdvisoryListParams extends BasePageDataParams {
    private String skuid = "";
    private String advicetype = "";
    private String timeorder = "";

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setAdvicetype(String advicetype) {
        this.advicetype = advicetype;
    }

    public void setTimeorder(String timeorder) {
        this.timeorder = timeorder;
    }
}
