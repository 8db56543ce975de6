/*
 * Gson fills an id and name pair for the type picker; both are Strings that stay empty when the
 * key is missing, with no setters.
 */
package com.jd.jdmerchants.model.response.payablebill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One receipt type of the payable bill filter.
 */
public class ReceiptTypeModel extends BaseModel {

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
