/*
 * Hosts a web page screen: it reads intent extras to decide whether the default title bar is
 * shown, then passes every extra on to a WebFragment that loads the page. The static helpers build
 * those extras for its two entry sources, a push notification or another screen in the app, and
 * tag each bundle with the matching source constant.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.base.activity.BaseTitleActivity;

public class WebActivity extends BaseTitleActivity {

    /**
     * Stored under "KEY_ARGUMENT_DIRECTION_FROM"; WebFragment compares against FROM_PUSH to decide
     * whether to report a push message as read.
     */
    public static final int FROM_PUSH = 1;
    public static final int FROM_ACTIVITY = 2;

    @Override
    protected void init() {
        // Both extras fall back to false and "" when absent, so an intent without them gets a
        // hidden title bar.
        boolean isNeedTitle = getIntentExtraParam("extra_is_need_title", false);
        String title = getIntentExtraParam("extra_title", "");
        if (isNeedTitle) {
            setTitleText(title);
            getDefaultTitle().setVisibility(View.VISIBLE);
        } else {
            getDefaultTitle().setVisibility(View.GONE);
            // Called only on the hidden-title branch.
            adapterStatusBarWithoutDefaultTitle();
        }
        // The whole extras bundle, including extra_url and the source tags, becomes the fragment's
        // arguments, which WebFragment reads through getArguments.
        showFragment(WebFragment.class, getIntent().getExtras());
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }

    public static Bundle getPushFeedbackBundle(String activityUrl, boolean isNeedTitle, String title) {
        // The push content id is empty here, so WebFragment skips the reading-status request for
        // these bundles.
        return getPushBundle(activityUrl, isNeedTitle, title, "");
    }
    public static Bundle getPushBundle(String activityUrl, boolean isNeedTitle, String title, String pushContentId){
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", activityUrl);
        bundle.putString("extra_title", title);
        bundle.putBoolean("extra_is_need_title", isNeedTitle);
        bundle.putInt("KEY_ARGUMENT_DIRECTION_FROM", FROM_PUSH);
        bundle.putString("KEY_ARGUMENT_PUSH_CONTENT_ID", pushContentId);
        return bundle;
    }

    /**
     * Stores no push content id, and takes title before isNeedTitle, the reverse of
     * getPushBundle's order.
     */
    public static Bundle getBundle(String activityUrl, String title, boolean isNeedTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", activityUrl);
        bundle.putString("extra_title", title);
        bundle.putBoolean("extra_is_need_title", isNeedTitle);
        bundle.putInt("KEY_ARGUMENT_DIRECTION_FROM", FROM_ACTIVITY);
        return bundle;
    }
}
