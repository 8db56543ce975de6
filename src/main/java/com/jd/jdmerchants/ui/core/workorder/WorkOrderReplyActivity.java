/*
 * Hosts WorkOrderReplyFragment under a follow-up reply title, keeping the work order detail read
 * from the extra_module_item intent extra and exposing it through getModel.
 */
package com.jd.jdmerchants.ui.core.workorder;

import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

public class WorkOrderReplyActivity extends BasicTitleActivity {

    private WorkOrderDetailModel model;

    @Override
    protected void init() {
        model = (WorkOrderDetailModel) getIntentExtraParam("extra_module_item", null);
        showFragment(WorkOrderReplyFragment.class);
    }

    public WorkOrderDetailModel getModel() {
        return model;
    }

    @Override
    public String getDefaultTitleText() {
        return "追加回复";
    }
}
