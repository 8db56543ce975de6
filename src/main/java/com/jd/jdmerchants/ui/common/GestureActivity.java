/*
 * Hosts GestureFragment and defines the operation codes for verifying, setting, modifying and
 * cancelling a gesture.
 */
package com.jd.jdmerchants.ui.common;

import com.jd.framework.base.activity.BaseActivity;

public class GestureActivity extends BaseActivity {

    public static final int GESTURE_OPERATE_TYPE_VERIFY = 0x0101;
    public static final int GESTURE_OPERATE_TYPE_SETTING = 0x0102;
    public static final int GESTURE_OPERATE_TYPE_MODIFY = 0x0103;

    public static final int GESTURE_OPERATE_TYPE_CANCEL = 0x0104;

    @Override
    protected void init() {
        showFragment(GestureFragment.class);
    }

    public GestureActivity() {
    }

    /**
     * The fragment handles the back key first, then the activity's default back handling runs.
     */
    @Override
    public void onBackPressed() {
        ((GestureFragment) mFragment).onBackPressed();
        super.onBackPressed();
    }

}
