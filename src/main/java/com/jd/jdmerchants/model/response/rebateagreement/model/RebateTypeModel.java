/*
 * Holds a fintype id and name bound to "fintypeid" and "fintypename". RebateTypeListWrapper passes
 * the id and the name, in that order, to each FilterItemModel it builds.
 */
package com.jd.jdmerchants.model.response.rebateagreement.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class RebateTypeModel extends BaseModel{

    @SerializedName("fintypeid")
    private String finTypeId;

    @SerializedName("fintypename")
    private String finTypeName;

    public RebateTypeModel(String finTypeId, String finTypeName) {
        this.finTypeId = finTypeId;
        this.finTypeName = finTypeName;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

    public String getFinTypeName() {
        return finTypeName;
    }

    public void setFinTypeName(String finTypeName) {
        this.finTypeName = finTypeName;
    }
}
