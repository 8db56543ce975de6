/*
 * Holds the page number, the page size and an id window for list requests. No field carries
 * @SerializedName, so under Gson the field names themselves serve as the JSON keys.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * Paging fields shared by the list requests; subclasses write limit and page directly.
 */
public class BasePageDataParams extends BaseParams {

    /**
     * Pages start at 1. Nothing checks the value, so 0 or a negative number is sent as given.
     */
    protected int page = 1;

    /**
     * Ten items per page unless setLimit changes it.
     */
    protected int limit = 10;

    /**
     * Both id bounds start empty. They are plain text and are never checked against each other.
     */
    protected String maxid = "";

    protected String minid = "";

    public BasePageDataParams() {
    }

    public BasePageDataParams(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public String getMinid() {
        return minid;
    }

    public void setMinid(String minid) {
        this.minid = minid;
    }
}
