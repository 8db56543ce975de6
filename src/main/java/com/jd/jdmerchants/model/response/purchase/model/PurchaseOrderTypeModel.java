/*
 * Holds one potypeid/potypename pair parsed by Gson and exposed through two getters.
 */
package com.jd.jdmerchants.model.response.purchase.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class PurchaseOrderTypeModel extends BaseModel {

    @SerializedName("potypeid")
    private String poTypeId;
    @SerializedName("potypename")
    private String poTypeName;

    public String getPoTypeId() {
        return poTypeId;
    }

    public String getPoTypeName() {
        return poTypeName;
    }

    /**
     * Wraps both fields in single quotes. A null field appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "PurchaseOrderTypeModel{" +
                "poTypeId='" + poTypeId + '\'' +
                ", poTypeName='" + poTypeName + '\'' +
                '}';
    }
}
