/*
 * Wraps a page of rebate records from the list array, together with the totalnum count, which
 * arrives as a string.
 */
package com.jd.jdmerchants.model.response.rationrebate.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;

import java.util.List;

/**
 * Project:  JDMerchants
 * <p>
 * 返利单列表
 */
public class RationRebateListWrapper extends BaseListWrapper<RationRebateModel> {

    @SerializedName("totalnum")
    private String totalCount;

    @SerializedName("list")
    private List<RationRebateModel> mRationRebateModelList;

    @Override
    public List<RationRebateModel> getDataList() {
        return mRationRebateModelList;
    }

    /**
     * Parses totalnum into an int. Null or non-numeric text makes Integer.parseInt throw; the
     * exception is caught and its stack trace printed, so the result falls back to 0. Example:
     * "25" gives 25, while "25.0" or a missing key gives 0.
     */
    @Override
    public int getTotalNum() {
        int totalCountInt = 0;
        try {
            totalCountInt = Integer.parseInt(totalCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCountInt;
    }
}
