/*
 * Gson fills typeid and typename into Strings that start empty; with getters only, a type can't be
 * altered after parsing.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One invoice type of the vendor invoice filter.
 */
public class InvoiceTypeModel extends BaseModel {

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
