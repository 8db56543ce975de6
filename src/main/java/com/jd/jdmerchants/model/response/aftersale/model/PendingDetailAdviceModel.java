/*
 * Read-only advice entry with its source, time and content as text, mapped from keys of the same
 * names. It has the same shape as AfterSaleRemarkModel but is a separate type, and its time is not
 * parsed.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One advice entry of the pending order's advice history.
 */
public class PendingDetailAdviceModel extends BaseModel {

    @SerializedName("source")
    private String source = "";

    @SerializedName("time")
    private String time = "";

    @SerializedName("content")
    private String content = "";

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
