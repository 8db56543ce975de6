/*
 * Hosts FollowOrderDetailFragment for one service order. It holds the service id and order id
 * received at launch, and the fragment reads them back through getServiceId and getOrderId.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.FollowOrderDetailFragment;

public class FollowOrderDetailActivity extends BasicTitleActivity {

    private String mServiceId;
    private String mOrderId;

    @Override
    protected void init() {

        // These keys match the names that PendingDetailActivity puts into its bundle for
        // ServiceOrderLogHomeActivity. Each id falls back to an empty string when absent.
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");

        showFragment(FollowOrderDetailFragment.class);
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    @Override
    public String getDefaultTitleText() {
        return "同订单售后服务单";
    }
}
