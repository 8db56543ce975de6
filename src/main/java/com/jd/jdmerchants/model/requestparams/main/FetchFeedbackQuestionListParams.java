/*
 * Both paging values come from the caller as text and are stored unchecked. Only the page has a
 * getter and a setter, so the limit is fixed at construction.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Paged feedback threads; page and limit are text, as the server reads them.
 */
public class FetchFeedbackQuestionListParams extends BaseParams {

    @SerializedName("page")
    private String page = "";

    @SerializedName("limit")
    private String limit = "";

    public FetchFeedbackQuestionListParams(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    /**
     * A non-numeric string such as "" is sent as it stands.
     */
    public void setPage(String page) {
        this.page = page;
    }
}
