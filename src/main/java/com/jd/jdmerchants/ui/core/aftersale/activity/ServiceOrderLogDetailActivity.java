/*
 * Hosts the service-order log detail screen. It copies the service id and order id extras into
 * fields, then shows ServiceOrderLogDetailFragment, which can read them back through the getters.
 * The keys are the service_id and order_id entries that ServiceOrderLogHomeActivity.getBundle also
 * writes.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.ServiceOrderLogDetailFragment;

public class ServiceOrderLogDetailActivity extends BasicTitleActivity {

    private String mServiceId;
    private String mOrderId;

    /**
     * Both fields are filled before the fragment is shown, so the getters return them from the
     * first call.
     */
    @Override
    protected void init() {
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");

        showFragment(ServiceOrderLogDetailFragment.class);
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "服务单日志";
    }

}
