/*
 * Shows user-facing messages as toasts or snackbars. Toast methods fall back to the application
 * context from GlobalConfig when given a null context, and do nothing if that is null too. The
 * static toast methods build a fresh Toast on every call, while the lazily created singleton
 * reuses one Toast so repeated messages replace each other. showErrorMessage chooses the toast
 * length from the size of the error text.
 */
package com.jd.jdmerchants.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;

public class HintUtils {

    /**
     * Messages of 30 characters or more get the long toast duration; 29 or fewer get the short
     * one.
     */
    public static final int MESSAGE_MAX_LENGTH = 30;

    private static HintUtils sHintUtils;
    private Toast mToast;

    private HintUtils() {
    }

    /**
     * Double-checked locking creates the single instance on the first call only.
     */
    public static HintUtils getInstance() {
        if (sHintUtils == null) {
            synchronized (HintUtils.class) {
                if (sHintUtils == null) {
                    sHintUtils = new HintUtils();
                }
            }
        }
        return sHintUtils;
    }

    public static void showLongSnackBar(View view, String msg) {
        if (view == null) {
            return;
        }
        // Any exception from building or showing the snackbar is printed and swallowed, so the
        // caller never sees it.
        try {
            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showShortSnackBar(View view, String msg) {
        if (view == null) {
            return;
        }
        try {
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void displayShortToast(Context context, String msg) {
        if (context == null) {
            context = GlobalConfig.getInstance().getApplicationContext();
        }
        if (context == null) {
            return;
        }
        // The Toast is built once with the first context seen and afterwards only has its text
        // replaced, so a quick second call updates the visible toast instead of queueing another.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    public static void showShortToast(Context context, String msg) {
        if (context == null) {
            context = GlobalConfig.getInstance().getApplicationContext();
        }
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        if (context == null) {
            context = GlobalConfig.getInstance().getApplicationContext();
        }
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showErrorMessage(Context context, Throwable th) {
        // Only JDNetworkProtocolModel errors with a non-empty message show that message; every
        // other case gets the same fixed short toast.
        if (th instanceof JDNetworkProtocolModel) {
            String message = ((JDNetworkProtocolModel) th).getErrorMessage();
            if (!TextUtils.isEmpty(message)) {
                if (message.length() < MESSAGE_MAX_LENGTH) {
                    showShortToast(context, message);
                } else {
                    showLongToast(context, message);
                }
            } else {
                showShortToast(context, "系统异常，请稍后再试");
            }
        } else {
            showShortToast(context, "系统异常，请稍后再试");
        }
    }
}
