/*
 * Shows PrivacyFragment as a separate titled screen, where agreeing closes the activity.
 */
package com.jd.jdmerchants.ui.common;

import com.jd.framework.base.activity.BaseTitleActivity;

/**
 * description: 隐私声明Activity
 */
public class PrivacyActivity extends BaseTitleActivity {

    @Override
    protected void init() {
        showFragment(PrivacyFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "示例隐私政策";
    }
}
