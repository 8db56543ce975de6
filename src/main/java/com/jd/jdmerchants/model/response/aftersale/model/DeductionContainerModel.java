/*
 * Groups one deduction title with its list of value options and the amount the user has picked, so
 * a screen can treat each deduction as one unit. equals and hashCode compare all three parts
 * through the title's and the values' own equality, so two containers built from the same server
 * data match even when they are different objects.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

import java.util.List;

public class DeductionContainerModel extends BaseModel {

    /**
     * 扣款项标题
     */
    private DeductionTitleModel mTitleModel;

    /**
     * 扣款项值
     */
    private List<DeductionValueModel> mDeductionValueList;

    /**
     * 选择的扣款项
     */
    private String selectedAmount;

    public DeductionContainerModel() {

    }

    /**
     * selectedAmount stays null here and is set later through setSelectedAmount.
     */
    public DeductionContainerModel(DeductionTitleModel titleModel, List<DeductionValueModel> deductionValueList) {
        mTitleModel = titleModel;
        mDeductionValueList = deductionValueList;
    }

    public DeductionTitleModel getTitleModel() {
        return mTitleModel;
    }

    public void setTitleModel(DeductionTitleModel titleModel) {
        mTitleModel = titleModel;
    }

    public List<DeductionValueModel> getDeductionValueList() {
        return mDeductionValueList;
    }

    public void setDeductionValueList(List<DeductionValueModel> deductionValueList) {
        mDeductionValueList = deductionValueList;
    }

    public String getSelectedAmount() {
        return selectedAmount;
    }

    public void setSelectedAmount(String selectedAmount) {
        this.selectedAmount = selectedAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeductionContainerModel)) {
            return false;
        }

        DeductionContainerModel container = (DeductionContainerModel) obj;

        // Title and value list are dereferenced without a null check, so both must be set before
        // equals or hashCode is used; a null one throws NullPointerException.
        if (!this.getTitleModel().equals(container.getTitleModel())) {
            return false;
        }

        if(!this.getDeductionValueList().equals(container.getDeductionValueList())) {
            return false;
        }

        if(this.getSelectedAmount() != null) {
            return this.getSelectedAmount().equals(container.getSelectedAmount());
        } else {
            if (container.getSelectedAmount() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.getTitleModel().hashCode();

        // List.hashCode folds element hashes, and DeductionValueModel leaves its selection flag
        // out of its hash, so ticking an option does not change this value.
        hashCode = 31 * hashCode + this.getDeductionValueList().hashCode();

        hashCode = 31 * hashCode + (this.getSelectedAmount() != null ? this.getSelectedAmount().hashCode() : 0);

        return hashCode;
    }
}
