/*
 * Carries a single int read from the isreply key and exposed by getIsreply and setIsreply; it is 0
 * until set.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class WorkOrderReplyResultModel extends BaseModel {

    @SerializedName("isreply")
    private int isreply;

    public int getIsreply() {
        return isreply;
    }

    public void setIsreply(int isreply) {
        this.isreply = isreply;
    }
}
