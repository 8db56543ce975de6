/*
 * Shows the upgrade-handling home screen for a service-order state passed in the launch intent,
 * which UpgradeHomeFragment can read through getServiceState. A search icon in the title bar
 * forwards taps to the hosted fragment's onRightTitleButtonClicked.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeHomeFragment;

import rx.functions.Action0;

/**
 * @description 升级处理Home页（根据服务单状态来区分）
 */

public class UpgradeHomeActivity extends BasicTitleActivity {
    private String mServiceState;

    @Override
    protected void init() {

        mServiceState = getIntentExtraParam("intent_key_home_state", "");
        // With no state, the dialog's callback finishes the activity. The early return skips both
        // the search icon setup and showFragment, so no fragment is hosted in that case.
        if (TextUtils.isEmpty(mServiceState)) {
            showInfoDialog("异常", "获取服务单状态失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(UpgradeHomeActivity.this);
                }
            });
            return;
        }
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
        mTitle.setRightViewVisibility(View.VISIBLE);
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UpgradeHomeFragment) mFragment).onRightTitleButtonClicked();
            }
        });
        showFragment(UpgradeHomeFragment.class);
    }

    public String getServiceState() {
        return mServiceState;
    }

    @Override
    public String getDefaultTitleText() {
        return "升级处理";
    }
}
