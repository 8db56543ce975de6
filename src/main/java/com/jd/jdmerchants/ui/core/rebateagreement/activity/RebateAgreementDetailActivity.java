/*
 * Hosts the rebate agreement detail screen. On init it records a page-view statistic, reads the
 * serialized agreement model from the launching intent, and forwards the model to the detail
 * fragment it shows.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.activity;

import android.os.Bundle;

import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.rebateagreement.fragment.RebateAgreementDetailFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

/**
 ** @description ：返利确认函详情
 */
public class RebateAgreementDetailActivity extends BasicTitleActivity {
    @Override
    protected void init() {
        StatisticsManager.sendPvStatistics(this, "JDMFinAgreementAffirmViewController");
        RebateAgreementModel model = getIntentExtraParam("key_intent_rebate_agreement_model", null);
        // The same key is reused so RebateAgreementDetailFragment.parseArguments finds the model.
        // A missing model is passed through as null, and the fragment then keeps its empty
        // defaults.
        Bundle extra = new Bundle();
        extra.putSerializable("key_intent_rebate_agreement_model", model);
        showFragment(RebateAgreementDetailFragment.class, extra);
    }

    @Override
    public String getDefaultTitleText() {
        return "返利确认函";
    }
}
