/*
 * Holds one exchange deduction: an amount and a reason id, both kept as Strings from the
 * deductionval and deductionid keys. It defines value equality, so two deductions built separately
 * compare and hash alike when both fields match.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 换货--扣款类的描述
 */
public class ReplaceDeductionModel extends BaseModel {

    @SerializedName("deductionval")
    private String deductionValue;  //扣款金额

    @SerializedName("deductionid")
    private String deductionId; //扣款原因ID

    public ReplaceDeductionModel(String deductionValue, String deductionId) {
        this.deductionValue = deductionValue;
        this.deductionId = deductionId;
    }

    public String getDeductionValue() {
        return deductionValue;
    }

    public void setDeductionValue(String deductionValue) {
        this.deductionValue = deductionValue;
    }

    public String getDeductionId() {
        return deductionId;
    }

    public void setDeductionId(String deductionId) {
        this.deductionId = deductionId;
    }

    /**
     * Null-safe on both fields: two nulls match, but null and non-null do not. The instanceof test
     * also admits subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReplaceDeductionModel)) return false;

        ReplaceDeductionModel that = (ReplaceDeductionModel) o;

        if (getDeductionValue() != null ? !getDeductionValue().equals(that.getDeductionValue()) : that.getDeductionValue() != null)
            return false;
        return getDeductionId() != null ? getDeductionId().equals(that.getDeductionId()) : that.getDeductionId() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals uses, with the usual multiplier of 31, so equal
        // objects always get equal hash codes.
        int result = getDeductionValue() != null ? getDeductionValue().hashCode() : 0;
        result = 31 * result + (getDeductionId() != null ? getDeductionId().hashCode() : 0);
        return result;
    }
}
