/*
 * Holds a single file URL, bound to the JSON key "finfileurl" or given to the constructor, with a
 * getter and setter.
 */
package com.jd.jdmerchants.model.response.rebateagreement.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class RebateAgreementDetailModel extends BaseModel{

    @SerializedName("finfileurl")
    private String finFileUrl;

    public RebateAgreementDetailModel(String finFileUrl) {
        this.finFileUrl = finFileUrl;
    }

    public String getFinFileUrl() {
        return finFileUrl;
    }

    public void setFinFileUrl(String finFileUrl) {
        this.finFileUrl = finFileUrl;
    }

}
