/*
 * Represents one selectable fee under a deduction, filled by Gson from feeid, isdefault and
 * feename and shown in option lists through IOption, where the fee name is the label and the fee
 * id the key. The selection flag is plain state written by setOptionSelected and read by
 * getOptionSelected. equals and hashCode use only the three server fields, so changing the
 * selection never alters equality or hash.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

public class DeductionValueModel extends BaseModel implements IOption {

    /**
     * 扣款项内容id
     */
    @SerializedName("feeid")
    private String feeId;

    /**
     * 默认选中态
     */
    @SerializedName("isdefault")
    private String isDefault;

    /**
     * 扣款项内容名称
     */
    @SerializedName("feename")
    private String feeName;

    /**
     * 选中态
     */
    private boolean isSelected;

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    /**
     * isDefault stays a raw string; nothing in this class turns it into the selection flag.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    @Override
    public String getOptionName() {
        return feeName;
    }

    @Override
    public String getOptionId() {
        return feeId;
    }

    @Override
    public boolean getOptionSelected() {
        return isSelected;
    }

    /**
     * Only the flag changes and the hash stays the same, so the object can be updated while it
     * sits in a hash set or map.
     */
    @Override
    public void setOptionSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeductionValueModel)) {
            return false;
        }

        DeductionValueModel valueModel = (DeductionValueModel) obj;
        if(this.getFeeId() != null) {
            if (!this.getFeeId().equals(valueModel.getFeeId())) {
                return false;
            }
        } else {
            if(valueModel.getFeeId() != null) {
                return false;
            }
        }

        if(this.getIsDefault() != null) {
            if (!this.getIsDefault().equals(valueModel.getIsDefault())) {
                return false;
            }
        } else {
            if(valueModel.getIsDefault() != null) {
                return false;
            }
        }

        if(this.getFeeName() != null) {
            return this.getFeeName().equals(valueModel.getFeeName());
        } else {
            if (valueModel.getFeeName() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as DeductionTitleModel: for feeId "1" (hash 49) and two null fields the
        // steps give 49, then 1519, then 47089.
        int hashCode = this.getFeeId() != null ? this.getFeeId().hashCode() : 0;

        hashCode = 31 * hashCode + (this.getIsDefault() != null ? this.getIsDefault().hashCode() : 0);

        hashCode = 31 * hashCode + (this.getFeeName() != null ? this.getFeeName().hashCode() : 0);

        return hashCode;
    }
}
