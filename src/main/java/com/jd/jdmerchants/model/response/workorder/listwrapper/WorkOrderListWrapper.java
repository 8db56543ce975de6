/*
 * Wraps one page of work orders for BaseListWrapper: getDataList returns the wolist array as
 * parsed and getTotalNum the totalnum value, 0 when unset.
 */
package com.jd.jdmerchants.model.response.workorder.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;

import java.util.List;

public class WorkOrderListWrapper extends BaseListWrapper<WorkOrderModel> {

    @SerializedName("wolist")
    private List<WorkOrderModel> orderList;

    @SerializedName("totalnum")
    private int totalNum;

    @Override
    public List<WorkOrderModel> getDataList() {
        return orderList;
    }

    @Override
    public int getTotalNum() {
        return totalNum;
    }
}
