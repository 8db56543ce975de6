/*
 * Hosts WorkOrderStartupContentFragment with the title "发起内容". It keeps the startup content passed
 * through the intent, or an empty string, for getStartupContent().
 */
package com.jd.jdmerchants.ui.core.workorder;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

/**
 * Description: 发起内容页
 */
public class WorkOrderStartupContentActivity extends BasicTitleActivity {

    private String startupContent = "";

    @Override
    protected void init() {
        // The content is read before the fragment is shown, so it is ready when the fragment asks
        // for it.
        startupContent = getIntentExtraParam("INTENT_EXTRA_WORK_STARTUP_CONTENT", "");
        showFragment(WorkOrderStartupContentFragment.class);
    }

    public String getStartupContent() {
        return startupContent;
    }

    @Override
    public String getDefaultTitleText() {
        return "发起内容";
    }
}
