/*
 * Holds an apply id and display name as Strings from the answer; with no setters, each option is
 * fixed once parsed.
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One apply status of the ration rebate filter.
 */
public class ApplyStatusModel extends BaseModel {

    @SerializedName("applyid")
    private String applyId = "";

    @SerializedName("applyname")
    private String applyName = "";

    public String getApplyId() {
        return applyId;
    }

    public String getApplyName() {
        return applyName;
    }
}
