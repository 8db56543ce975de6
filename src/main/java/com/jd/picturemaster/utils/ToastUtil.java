/*
 * Shows a short toast with the given message in the given context.
 */
package com.jd.picturemaster.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastDefault(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
