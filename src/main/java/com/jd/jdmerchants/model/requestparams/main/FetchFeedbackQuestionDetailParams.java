/*
 * Requests one feedback thread by titleid, starting at page "1" with ten messages per page. Only
 * the page can change afterwards.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Paged messages of one feedback thread; page is text, as the server reads it.
 */
public class FetchFeedbackQuestionDetailParams extends BaseParams {

    @SerializedName("titleid")
    private String titleid = "";

    @SerializedName("page")
    private String page = "";

    @SerializedName("limit")
    private String limit = "";

    /**
     * The paging defaults are written here rather than at the fields, so the empty initializers
     * are always replaced.
     */
    public FetchFeedbackQuestionDetailParams(String titleid) {
        this.titleid = titleid;
        this.page = "1";
        this.limit = "10";
    }

    public String getPage() {
        return page;
    }

    /**
     * To move on, parse getPage and write back the next number as text; for example "1" becomes
     * "2".
     */
    public void setPage(String page) {
        this.page = page;
    }
}
