/*
 * Maps the oplist array into Operation entries. Unlike its sibling wrappers, getTotalNum counts
 * the parsed list, so it is valid only after the list is filled; an empty oplist gives 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class PlanToCheckOperationTypeInfo extends BaseListWrapper<PlanToCheckOperationDetailModel.Operation> {

    @SerializedName("oplist")
    private List<PlanToCheckOperationDetailModel.Operation> mOperationTypeModelList;

    @Override
    public List<PlanToCheckOperationDetailModel.Operation> getDataList() {
        return mOperationTypeModelList;
    }

    @Override
    public int getTotalNum() {
        return mOperationTypeModelList.size();
    }
}
