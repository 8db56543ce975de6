/*
 * Wraps one page of business types for BaseListWrapper: getDataList returns the wobusitypelist
 * array as parsed, possibly null, and getTotalNum the totalnum value, 0 when unset.
 */
package com.jd.jdmerchants.model.response.workorder.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderBusTypeModel;

import java.util.List;

public class WorkOrderBusTypeWrapper extends BaseListWrapper<WorkOrderBusTypeModel> {

    @SerializedName("wobusitypelist")
    private List<WorkOrderBusTypeModel> typeList;

    @SerializedName("totalnum")
    private int totalNum;

    @Override
    public List<WorkOrderBusTypeModel> getDataList() {
        return typeList;
    }

    @Override
    public int getTotalNum() {
        return totalNum;
    }
}
