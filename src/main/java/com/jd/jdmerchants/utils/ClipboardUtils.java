/*
 * Copies plain text to the system clipboard with an empty label and, only when the clipboard
 * service is available, confirms with a fixed short toast through HintUtils.
 */
package com.jd.jdmerchants.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void add(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
            HintUtils.showShortToast(context, "复制成功");
        }
    }

}
