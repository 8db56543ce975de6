/*
 * Hosts the first step of the pending refund flow. init reads a SolvingProcessDetailModel plus
 * token, refund flag, service state and product name from separate extras, then shows
 * SolvingRefundPart1Fragment. Getters for ids come from the model and fall back to an empty string
 * when it is null. The token, service state, product name and refund flag come straight from their
 * own extras. The title's right icon opens ServiceOrderLogHomeActivity with the six log keys. The
 * model's source order id is sent as the origin order id.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingRefundPart1Fragment;

/**
 * 待处理-退款（一）
 */
public class SolvingRefundPart1Activity extends BasicTitleActivity {

    /**
     * May be null if the extra was absent. Every model-backed getter checks for this before
     * reading it.
     */
    private SolvingProcessDetailModel mProcessHomeDetail;
    private String mToken;
    private String mIsRefund;
    private String mServiceState;
    private String mProductName;


    @Override
    protected void init() {
        // The model is read with a null fallback argument. The string extras are read with
        // empty-string fallback arguments.
        mProcessHomeDetail = getIntentExtraParam("intent_key_solving_process_home_detail", null);
        mToken = getIntentExtraParam("intent_key_solving_process_detail_token", "");
        mIsRefund = getIntentExtraParam("intent_key_solving_process_detail_is_refund", "");
        mServiceState = getIntentExtraParam("intent_key_solving_process_detail_service_state", "");
        mProductName = getIntentExtraParam("intent_key_solving_process_product_name", "");

        // Set up before the fragment is shown. The listener reads the getters at tap time.
        initRightDrawable();

        showFragment(SolvingRefundPart1Fragment.class);
    }

    private void initRightDrawable() {
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_service_order_log_service_id", getServiceId());
                bundle.putString("intent_key_service_order_log_order_id", getOrderId());
                bundle.putString("intent_key_service_order_log_token", getToken());
                bundle.putString("intent_key_service_order_log_application_id", getApplicationId());
                // Here the origin order id is the model's source order id, not a separately stored
                // value as on the detail screen.
                bundle.putString("intent_key_service_order_log_origin_order_id", getSrcOrderId());
                bundle.putString("intent_key_service_order_log_service_state", getServiceState());

                ActivityManager.getInstance().startActivity(SolvingRefundPart1Activity.this, ServiceOrderLogHomeActivity.class, bundle);
            }
        });
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "待处理-退款";
    }

    /**
     * Returns the same object as getSolvingProcessDetailModel.
     */
    public SolvingProcessDetailModel getProcessHomeDetail() {
        return mProcessHomeDetail;
    }

    public String getIsRefund() {
        return mIsRefund;
    }

    public String getSrcWareId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getSrcWareId() : "";
    }

    public String getSrcOrderId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getSrcOrderId() : "";
    }

    public String getSkuId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getSkuId() : "";
    }

    public String getReturnTypeId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getReturnTypeId() : "";
    }

    /**
     * Returns an empty string when no model was passed, so the log bundle above never gets an id
     * from a null model.
     */
    public String getServiceId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getServiceId() : "";
    }

    public String getOrderId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getOrderId() : "";
    }

    public String getApplicationId() {
        return mProcessHomeDetail != null ? mProcessHomeDetail.getApplicationId() : "";
    }

    /**
     * Comes from the token extra rather than from the model.
     */
    public String getToken() {
        return mToken;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getServiceState() {
        return mServiceState;
    }

    public SolvingProcessDetailModel getSolvingProcessDetailModel() {
        return mProcessHomeDetail;
    }
}
