/*
 * Carries the upgrade reason options Gson reads from the "reasonlist" JSON key and returns them
 * through getDataList, while getTotalNum gives 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingUpgradeReasonModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class SolvingUpgradeReasonListWrapper extends BaseListWrapper<SolvingUpgradeReasonModel> {
    /**
     * Gson maps the JSON key "reasonlist" onto this list.
     */
    @SerializedName("reasonlist")
    private List<SolvingUpgradeReasonModel> mUpgradeReasonModelList;


    @Override
    public List<SolvingUpgradeReasonModel> getDataList() {
        return mUpgradeReasonModelList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
