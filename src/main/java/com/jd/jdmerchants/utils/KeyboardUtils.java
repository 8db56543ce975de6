/*
 * Shows and hides the soft keyboard through the system InputMethodManager, returning without
 * effect when the context or manager is missing. Hiding needs a window token, taken either from a
 * given view or from the activity's currently focused view.
 */
package com.jd.jdmerchants.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘弹出、收起工具类
 */
public class KeyboardUtils {

    /**
     * 输入框获取焦点的同时弹出虚拟键盘
     * InputMethodManager.SHOW_FORCED第二个参数,强制显示键盘
     * InputMethodManager.SHOW_IMPLICIT 第二个参数 只有在窗口第一次显示的时候才能被显示键盘
     */
    public static void showKeyboard(View v, Context context) {
        // The view is passed as the one that should receive input, so it generally needs focus for
        // the request to have any effect.
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 输入框失去焦点的同时收起虚拟键盘
     */
    public static void closeKeyboard(Context context, View et) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no argument, isActive() is false when no view is active in the input method, in
        // which case there is nothing to hide.
        if (!imm.isActive()) {
            return;
        }
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
    }

    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (!imm.isActive()) {
            return;
        }
        // Without a focused view there is no window token to hide from; HIDE_NOT_ALWAYS leaves a
        // keyboard that showKeyboard opened with SHOW_FORCED on screen.
        View focusView = activity.getCurrentFocus();
        if (focusView == null) {
            return;
        }
        IBinder token = focusView.getWindowToken();
        if (token == null) {
            return;
        }
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
