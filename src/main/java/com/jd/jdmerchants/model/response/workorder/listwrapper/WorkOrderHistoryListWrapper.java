/*
 * Wraps a work order's reply history for BaseListWrapper; without @SerializedName, Gson's default
 * naming fills the list from the woreplylist key, and getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.workorder.listwrapper;

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderHistoryModel;

import java.util.List;

public class WorkOrderHistoryListWrapper extends BaseListWrapper<WorkOrderHistoryModel> {

    private List<WorkOrderHistoryModel> woreplylist;

    @Override
    public List<WorkOrderHistoryModel> getDataList() {
        return woreplylist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
