/*
 * Hosts RefundDetailFragment for one service order. It holds the service id, order id and origin
 * order id received at launch, and the fragment reads them through the getters.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.RefundDetailFragment;

public class RefundDetailActivity extends BasicTitleActivity {
    /**
     * 服务单id
     */
    private String mServiceId;
    /**
     * 订单id
     */
    private String mOrderId;
    /**
     * 源订单号
     */
    private String mOriginOrderId;

    @Override
    protected void init() {
        // These keys reuse the service-order-log names that PendingDetailActivity puts into its
        // bundle. Each id falls back to an empty string when absent.
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");
        mOriginOrderId = getIntentExtraParam("intent_key_service_order_log_origin_order_id", "");

        showFragment(RefundDetailFragment.class);

    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getOriginOrderId() {
        return mOriginOrderId;
    }

    @Override
    public String getDefaultTitleText() {
        return "退款明细";
    }
}
