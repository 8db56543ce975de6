/*
 * Hosts the wait-to-receive home screen for a service-order state passed in the launch intent. A
 * search icon in the title bar opens AfterSaleSearchActivity with that state. The back key is
 * first offered to WaitToReceiveHomeFragment through backFilterBar.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.WaitToReceiveHomeFragment;

/**
 * @description 待收货Home页（根据服务单状态来区分）
 */

public class WaitToReceiveHomeActivity extends BasicTitleActivity {
    private String mServiceState;

    @Override
    protected void init() {
        // Running this before the state is read causes no problem, because the click listener
        // reads mServiceState only when tapped, after init has assigned it.
        initSearchIcon();
        mServiceState = getIntentExtraParam("intent_key_home_state", "");
        showFragment(WaitToReceiveHomeFragment.class);
    }

    public String getServiceState() {
        return mServiceState;
    }

    @Override
    public void onBackPressed() {
        if (mFragment instanceof WaitToReceiveHomeFragment) {
            // A true result from backFilterBar consumes the back press and the activity stays. A
            // false result, or any other fragment type, falls through to the default back
            // behaviour.
            if (((WaitToReceiveHomeFragment) mFragment).backFilterBar()) {
                return;
            }
        }
        super.onBackPressed();
    }


    /**
     * 初始化search搜索入口
     */
    private void initSearchIcon() {
        getDefaultTitle().setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
        getDefaultTitle().setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_search_service_state", mServiceState);
                ActivityManager.getInstance().startActivity(WaitToReceiveHomeActivity.this
                        , AfterSaleSearchActivity.class, bundle);
            }
        });
    }

    @Override
    public String getDefaultTitleText() {
        return "待收货";
    }
}
