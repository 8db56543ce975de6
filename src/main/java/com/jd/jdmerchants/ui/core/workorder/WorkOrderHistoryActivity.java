/*
 * Hosts WorkOrderHistoryFragment under a reply-history title; init reads the work order detail
 * from the extra_module_item intent extra, shows the fragment and records a page-view statistic.
 */
package com.jd.jdmerchants.ui.core.workorder;

import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

public class WorkOrderHistoryActivity extends BasicTitleActivity {

    private WorkOrderDetailModel model;

    @Override
    protected void init() {
        // Null when the extra is absent; WorkOrderHistoryFragment reads this model through
        // getModel.
        model = (WorkOrderDetailModel) getIntentExtraParam("extra_module_item", null);
        showFragment(WorkOrderHistoryFragment.class);
        /* 统计工单回复Activity启动数据 */
        StatisticsManager.sendPvStatistics(this,"JDMWorkReplyViewController");
    }

    public WorkOrderDetailModel getModel() {
        return model;
    }

    @Override
    public String getDefaultTitleText() {
        return "工单回复";
    }
}
