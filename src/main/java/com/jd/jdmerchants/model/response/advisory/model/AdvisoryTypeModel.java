/*
 * Read-only pair of a type id and its display name, mapped from "typeid" and "typename". There are
 * no setters, so the values cannot be changed after parsing.
 */
package com.jd.jdmerchants.model.response.advisory.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One advisory type of the advisory filter.
 */
public class AdvisoryTypeModel extends BaseModel {

    @SerializedName("typeid")
    private String typeId = "";

    @SerializedName("typename")
    private String typeName = "";

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
