/*
 * Hosts PendingHomeFragment for the unresolved service orders of one state, which is received at
 * launch and exposed through getServiceState. A search icon in the title bar forwards taps to the
 * fragment's onRightTitleButtonClicked. Without a state, the activity only shows a dialog that
 * finishes it.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PendingHomeFragment;

import rx.functions.Action0;

public class PendingHomeActivity extends BasicTitleActivity {

    private String mServiceState;

    @Override
    protected void init() {

        mServiceState = getIntentExtraParam("intent_key_home_state", "");

        if (TextUtils.isEmpty(mServiceState)) {
            showInfoDialog("异常", "获取服务单状态失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PendingHomeActivity.this);
                }
            });
            // Stops before the search icon and the fragment are set up, so only the dialog is left
            // on screen.
            return;
        }

        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
        mTitle.setRightViewVisibility(View.VISIBLE);
        // The cast requires mFragment to hold the PendingHomeFragment shown below when the icon is
        // tapped.
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PendingHomeFragment) mFragment).onRightTitleButtonClicked();
            }
        });

        showFragment(PendingHomeFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "未解决";
    }

    public String getServiceState() {
        return mServiceState;
    }
}
