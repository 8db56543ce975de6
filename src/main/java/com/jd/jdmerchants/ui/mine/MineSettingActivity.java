/*
 * Shows MineSettingFragment inside a title activity whose default title is "设置", opening the
 * settings screen.
 */
package com.jd.jdmerchants.ui.mine;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

/**
 * 个人设置
 */


public class MineSettingActivity extends BasicTitleActivity {
    @Override
    protected void init() {
        showFragment(MineSettingFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "设置";
    }
}
