/*
 * Hosts the replacement step of the pending flow. init reads service state, product name and token
 * from extras and a SolvingProcessDetailModel from the intent, then shows
 * SolvingReplaceInfoFragment. The ware and order getters read from that model and guard against
 * null.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingReplaceInfoFragment;

/**
 * 待处理-换新
 */
public class SolvingReplaceInfoActivity extends BasicTitleActivity {

    private SolvingProcessDetailModel mSolvingProcessDetailModel;//待处理-详情页面传过来的实体

    /**
     * Starts as an empty string and is overwritten by the token extra in init.
     */
    private String mToken = "";
    private String mProductName;
    private String mServiceState;

    @Override
    protected void init() {
        mServiceState = getIntentExtraParam("intent_key_solving_process_detail_service_state", "");
        mProductName = getIntentExtraParam("intent_key_solving_process_product_name", "");
        mToken = getIntentExtraParam("intent_key_solving_process_detail_token", "");
        // A new empty model is passed as the fallback argument. The getters below still check for
        // null before reading it.
        mSolvingProcessDetailModel = getIntentExtraParam("intent_key_solving_process_home_detail", new SolvingProcessDetailModel());

        showFragment(SolvingReplaceInfoFragment.class);
    }

    public SolvingProcessDetailModel getSolvingProcessDetailModel() {
        return mSolvingProcessDetailModel;
    }

    public String getToken() {
        return mToken;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getServiceState() {
        return mServiceState;
    }

    /**
     * getWareId and getSrcWareId both return the model's SKU id.
     */
    public String getWareId() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getSkuId() : "";
    }

    public String getSrcWareId() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getSkuId() : "";
    }

    public String getWareName() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getWareName() : "";
    }

    public String getOrderId() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getOrderId() : "";
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "待处理-换新";
    }
}
