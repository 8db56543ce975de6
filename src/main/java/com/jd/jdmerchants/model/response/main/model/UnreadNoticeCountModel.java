/*
 * Gson fills one count entry; type and count are ints that read 0 when absent, and the feedback
 * url stays empty unless the answer sets it.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * Unread count of one message type (1 notices, 3 feedback).
 */
public class UnreadNoticeCountModel extends BaseModel {

    @SerializedName("typeid")
    private int typeId;

    @SerializedName("count")
    private int count;

    @SerializedName("feedbackviewurl")
    private String feedbackViewUrl = "";

    public int getTypeId() {
        return typeId;
    }

    public int getCount() {
        return count;
    }

    public String getFeedbackViewUrl() {
        return feedbackViewUrl;
    }
}
