/*
 * Hosts the order tracking screen. It copies the order id and server id extras into fields, then
 * shows TrackOrderDetailFragment. The fields stay fixed after init.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.TrackOrderDetailFragment;

/**
 * 全国跟踪-订单
 */
public class TrackOrderDetailActivity extends BasicTitleActivity {

    private String mOrderId;
    private String mServerId;

    @Override
    protected void init() {
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");
        // Reads the server_id key, which is a different key from the service_id entry that other
        // screens write.
        mServerId = getIntentExtraParam("intent_key_service_order_log_server_id", "");

        showFragment(TrackOrderDetailFragment.class);
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getServerId() {
        return mServerId;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "全国跟踪-订单";
    }
}
