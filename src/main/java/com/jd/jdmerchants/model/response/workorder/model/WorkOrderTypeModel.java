/*
 * Holds one work-order type id and name from wotypeid and wotypename; WorkOrderTypeListWrapper
 * makes each one a filter item from these two values.
 */
package com.jd.jdmerchants.model.response.workorder.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class WorkOrderTypeModel extends BaseModel {

    @SerializedName("wotypeid")
    private String typeId;

    @SerializedName("wotypename")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
