/*
 * Gson-mapped holder for one bill status option, filled from a JSON object whose billstatusid and
 * billstatusname keys set the two read-only fields.
 */
package com.jd.jdmerchants.model.response.bill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class BillConfirmTypeModel extends BaseModel {
    //EX:{"billstatusid":"-1","billstatusname":"全部"}
    @SerializedName("billstatusid")
    private String typeId;//对账单状态ID

    @SerializedName("billstatusname")
    private String typeName;//对账单状态名称

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
