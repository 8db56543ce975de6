/*
 * Carries a file URL and an update time, read from the JSON keys "finfileurl" and "updatetime".
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class RationRebateDetailModel extends BaseModel {

    @SerializedName("finfileurl")
    private String finFileUrl;

    @SerializedName("updatetime")
    private String updateTime;

    /**
     * Sets only the URL, so updateTime stays null unless deserialization fills it. Neither field
     * has a setter.
     */
    public RationRebateDetailModel(String finFileUrl) {
        this.finFileUrl = finFileUrl;
    }

    public String getFinFileUrl() {
        return finFileUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
