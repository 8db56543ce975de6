/*
 * Holds a fintype id and name, bound to the JSON keys "fintypeid" and "fintypename" or set through
 * the constructor, with a plain getter and setter for each.
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class FinTypeModel extends BaseModel{

    @SerializedName("fintypeid")
    private String finTypeId;

    @SerializedName("fintypename")
    private String finTypeName;

    /**
     * Stores both arguments as given, with no checks, so either may be null.
     */
    public FinTypeModel(String finTypeId, String finTypeName) {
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
