/*
 * Holds one page of rebate agreement entries parsed from JSON. The "list" array backs getDataList
 * and the "totalnum" string backs getTotalNum.
 */
package com.jd.jdmerchants.model.response.rebateagreement.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;

import java.util.List;

public class RebateAgreementListWrapper extends BaseListWrapper<RebateAgreementModel> {

    @SerializedName("totalnum")
    private String totalCount;

    @SerializedName("list")
    private List<RebateAgreementModel> mRebateAgreementModelList;

    @Override
    public List<RebateAgreementModel> getDataList() {
        return mRebateAgreementModelList;
    }

    @Override
    public int getTotalNum() {
        // The count arrives as text. A null, empty or non-numeric value such as "12a" makes
        // parseInt throw, and the catch turns that into 0.
        try {
            return Integer.parseInt(totalCount);
        } catch (Exception e) {
            return 0;
        }
    }

}
