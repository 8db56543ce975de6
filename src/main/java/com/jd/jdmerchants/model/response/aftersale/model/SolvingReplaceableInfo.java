/*
 * Wraps a replaceability flag and the list of replacement candidates read from JSON.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class SolvingReplaceableInfo extends BaseModel{

    /**
     * Raw text from "isreplace"; no conversion to boolean happens here.
     */
    @SerializedName("isreplace")
    private String isreplace;

    /**
     * Package-private and without an initializer, so it is null when "replacerlist" is absent.
     */
    @SerializedName("replacerlist")
    List<SolvingReplaceableModel> mSolvingReplaceableModelList;

    public String getIsreplace() {
        return isreplace;
    }

    public void setIsreplace(String isreplace) {
        this.isreplace = isreplace;
    }

    public List<SolvingReplaceableModel> getSolvingReplaceableModelList() {
        return mSolvingReplaceableModelList;
    }

    public void setSolvingReplaceableModelList(List<SolvingReplaceableModel> mSolvingReplaceableModelList) {
        this.mSolvingReplaceableModelList = mSolvingReplaceableModelList;
    }
}
