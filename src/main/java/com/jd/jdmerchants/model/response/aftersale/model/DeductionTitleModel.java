/*
 * Describes one deduction heading by a name, an amount type and a cutref type, which Gson fills
 * from the keys deductionname, amounttype and cutreftype. equals and hashCode treat the three
 * strings as the object's value, with two nulls counting as equal, so titles parsed separately
 * compare equal when their text matches.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class DeductionTitleModel extends BaseModel {

    /**
     * 扣款项标题
     */
    @SerializedName("deductionname")
    private String deductionName;

    /**
     * Kept as a raw string; no code here interprets its values.
     */
    @SerializedName("amounttype")
    private String amountType;

    @SerializedName("cutreftype")
    private String cutrefType;

    public DeductionTitleModel(String deductionName,String amountType,String cutrefType) {
        this.deductionName = deductionName;
        this.amountType = amountType;
        this.cutrefType = cutrefType;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public void setDeductionName(String deductionName) {
        this.deductionName = deductionName;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getCutrefType() {
        return cutrefType;
    }

    public void setCutrefType(String cutrefType) {
        this.cutrefType = cutrefType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeductionTitleModel)) {
            return false;
        }

        DeductionTitleModel titleModel = (DeductionTitleModel) obj;
        // Each field check follows the same rule: a non-null value must equal the other side's,
        // and a null value only matches another null.
        if(this.getDeductionName() != null) {
            if (!this.getDeductionName().equals(titleModel.getDeductionName())) {
                return false;
            }
        } else {
            if(titleModel.getDeductionName() != null) {
                return false;
            }
        }

        if(this.getAmountType() != null) {
            if (!this.getAmountType().equals(titleModel.getAmountType())) {
                return false;
            }
        } else {
            if(titleModel.getAmountType() != null) {
                return false;
            }
        }

        // The last field returns its comparison directly, since nothing is left to check after it.
        if(this.getCutrefType() != null) {
            return this.getCutrefType().equals(titleModel.getCutrefType());
        } else {
            if (titleModel.getCutrefType() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((name*31)+amount)*31+cutref, with null counting as 0; for example, a title
        // with only cutrefType "a" gives 0, then 0, then 97.
        int hashCode = this.getDeductionName() != null ? this.getDeductionName().hashCode() : 0;

        hashCode = 31 * hashCode + (this.getAmountType() != null ? this.getAmountType().hashCode() : 0);

        hashCode = 31 * hashCode + (this.getCutrefType() != null ? this.getCutrefType().hashCode() : 0);

        return hashCode;
    }
}
