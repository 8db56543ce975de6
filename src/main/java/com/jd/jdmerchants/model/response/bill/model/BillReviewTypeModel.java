/*
 * Gson-mapped holder for one bill review status option, filled from a JSON object whose
 * billreviewstatusid and billreviewstatusname keys set its two read-only fields.
 */
package com.jd.jdmerchants.model.response.bill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class BillReviewTypeModel extends BaseModel {
    //EX:{"billreviewstatusname":"全部","billreviewstatusid":"-1"}
    @SerializedName("billreviewstatusid")
    private String typeId;

    @SerializedName("billreviewstatusname")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
