/*
 * Stores gesture-unlock settings and one UI hint flag through SPUtil. The gesture pattern,
 * wrong-attempt count and on/off switch are kept per user by appending the user pin to a prefix.
 * The line-visibility and more-hint flags use global keys shared by all users. The count defaults
 * to 0, while the switch and both display flags default to true.
 */
package com.jd.jdmerchants.data.impl.sp;

import com.jd.framework.data.impl.sp.BaseSPImpl;
import com.jd.framework.utils.SPUtil;

public class HomeSPImpl extends BaseSPImpl {

    //手势相关

    private static final String GESTURE_PREFIX = "gesture_";

    private static final String GESTURE_ERROR_COUNT_PREFIX = "error_count_";

    private static final String GESTURE_SWITCH_PREFIX = "gesture_switch_";

    private static final String GESTURE_SHOW_LINE = "key_show_line";

    private static final String KEY_SHOW_MORE_HINT = "KEY_SHOW_MORE_HINT_1";


    public String getGestureInfo(String userPin) {
        return SPUtil.getString(GESTURE_PREFIX + userPin);
    }

    public void cacheGestureInfo(String userPin, String gestureStr) {
        SPUtil.putString(GESTURE_PREFIX + userPin, gestureStr);
    }

    /**
     * Returns 0 when nothing is stored for this pin; for pin u1 the key read is error_count_u1.
     */
    public int getGestureErrorCount(String userPin) {
        return SPUtil.getInt(GESTURE_ERROR_COUNT_PREFIX + userPin, 0);
    }

    public void setGestureErrorCount(String userPin, int count) {
        SPUtil.putInt(GESTURE_ERROR_COUNT_PREFIX + userPin, count);
    }

    public void openGestureVerify(String userPin) {
        SPUtil.putBoolean(GESTURE_SWITCH_PREFIX + userPin, true);
    }

    public void closeGestureVerify(String userPin) {
        SPUtil.putBoolean(GESTURE_SWITCH_PREFIX + userPin, false);
    }

    /**
     * Defaults to true, so a user with no stored value counts as having verification on; within
     * this class only closeGestureVerify stores false.
     */
    public boolean getGestureSwitchStatus(String userPin) {
        return SPUtil.getBoolean(GESTURE_SWITCH_PREFIX + userPin, true);
    }

    public void setGestureShowLine(boolean isShow) {
        SPUtil.putBoolean(GESTURE_SHOW_LINE, isShow);
    }

    public boolean isGestureShowLine() {
        return SPUtil.getBoolean(GESTURE_SHOW_LINE, true);
    }

    public boolean enableShowMoreHint() {
        return SPUtil.getBoolean(KEY_SHOW_MORE_HINT, true);
    }

    /**
     * Once disabled, enableShowMoreHint returns false; no method here sets the flag back to true.
     */
    public void disableShowMoreHint() {
        SPUtil.putBoolean(KEY_SHOW_MORE_HINT, false);
    }

}
