/*
 * Holds one business type from wobusiid and wobusiname, exposed under getTypeId and getTypeName,
 * the same getter names WorkOrderTypeModel uses.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class WorkOrderBusTypeModel extends BaseModel {

    @SerializedName("wobusiid")
    private String busId;

    @SerializedName("wobusiname")
    private String busName;

    public String getTypeId() {
        return busId;
    }
    public String getTypeName() {
        return busName;
    }
}
