/*
 * Receives the deduction data Gson reads from JSON: the array under "deductionlist" fills the
 * title list, and the array of arrays under "feelist" fills the nested value list.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class DeductionResponse extends BaseModel {

    /**
     * 扣款项标题数组
     */
    @SerializedName("deductionlist")
    private List<DeductionTitleModel> mDeductionTitleList;

    /**
     * 包含扣款项内容数组的数组
     */
    @SerializedName("feelist")
    private List<List<DeductionValueModel>> mDeductionValueList;

    public DeductionResponse(List<DeductionTitleModel> mDeductionTitleList, List<List<DeductionValueModel>> mDeductionValueList) {
        this.mDeductionTitleList = mDeductionTitleList;
        this.mDeductionValueList = mDeductionValueList;
    }

    public List<DeductionTitleModel> getDeductionTitleList() {
        return mDeductionTitleList;
    }

    public void setDeductionTitleList(List<DeductionTitleModel> mDeductionTitleList) {
        this.mDeductionTitleList = mDeductionTitleList;
    }

    /**
     * Returns the nested list as stored; each inner list holds DeductionValueModel entries, the
     * element type that DeductionContainerModel pairs with a single title.
     */
    public List<List<DeductionValueModel>> getDeductionValueList() {
        return mDeductionValueList;
    }

    public void setDeductionValueList(List<List<DeductionValueModel>> mDeductionValueList) {
        this.mDeductionValueList = mDeductionValueList;
    }
}
