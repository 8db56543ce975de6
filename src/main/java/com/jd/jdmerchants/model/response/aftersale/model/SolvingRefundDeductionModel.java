/*
 * Holds one deduction entry of a refund as four strings, each bound by Gson's @SerializedName to a
 * lower-case JSON key, with getters and setters that read and write the fields directly without
 * checks.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class SolvingRefundDeductionModel extends BaseModel{

    /**
     * The class has no no-argument constructor, so Gson cannot run these empty-string initializers
     * when it builds an instance, and a key missing from the JSON can leave its field null.
     */
    @SerializedName("deductionname")
    private String deductionName = "";
    @SerializedName("deductionval")
    private String deductionValue = "";
    @SerializedName("deductiontype")
    private String deductionType = "";
    @SerializedName("deductionid")
    private String deductionId = "";

    /**
     * Leaves deductionType and deductionId at their empty-string defaults.
     */
    public SolvingRefundDeductionModel(String deductionName, String deductionValue) {
        this.deductionName = deductionName;
        this.deductionValue = deductionValue;
    }

    public SolvingRefundDeductionModel(String deductionName, String deductionValue, String deductionType, String deductionId) {
        this.deductionName = deductionName;
        this.deductionValue = deductionValue;
        this.deductionType = deductionType;
        this.deductionId = deductionId;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public void setDeductionName(String deductionName) {
        this.deductionName = deductionName;
    }

    public String getDeductionValue() {
        return deductionValue;
    }

    public void setDeductionValue(String deductionValue) {
        this.deductionValue = deductionValue;
    }

    public String getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(String deductionType) {
        this.deductionType = deductionType;
    }

    public String getDeductionId() {
        return deductionId;
    }

    public void setDeductionId(String deductionId) {
        this.deductionId = deductionId;
    }
}
