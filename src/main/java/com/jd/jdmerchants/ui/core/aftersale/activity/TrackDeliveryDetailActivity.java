/*
 * Reads the service id extra into a field and shows TrackDeliveryDetailFragment, which can fetch
 * the id through getServiceId.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.TrackDeliveryDetailFragment;

/**
 * 全国跟踪-取件-订单详细信息界面
 */
public class TrackDeliveryDetailActivity extends BasicTitleActivity {

    private String mServiceId;

    @Override
    protected void init() {
        // Uses the service-order-log service id key with an empty-string fallback argument.
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");

        showFragment(TrackDeliveryDetailFragment.class);
    }

    public String getServiceId() {
        return mServiceId;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "全国跟踪-取件";
    }
}
