/*
 * Gson-mapped holder for one bill payment status option, filled from a JSON object whose
 * billpaymentstatusid and billpaymentstatusname keys set its two read-only fields.
 */
package com.jd.jdmerchants.model.response.bill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class BillPaymentTypeModel extends BaseModel {
    //EX:{"billpaymentstatusid":"-1","billpaymentstatusname":"全部"}
    @SerializedName("billpaymentstatusid")
    private String typeId;
    @SerializedName("billpaymentstatusname")
    private String typeName;


    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
