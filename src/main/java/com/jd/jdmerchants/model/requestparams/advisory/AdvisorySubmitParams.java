/*
 * Request parameters for submitting a reply. Both fields are private with no accessors or setters,
 * so this class sets them only through the two-argument constructor.
 */
package com.jd.jdmerchants.model.requestparams.advisory;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 提交回复参数
 */
public class AdvisorySubmitParams extends BaseParams {
    private String adviceid;
    private String content;

    public AdvisorySubmitParams() {
    }

    public AdvisorySubmitParams(String adviceid, String content) {
        this.adviceid = adviceid;
        this.content = content;
    }
}
