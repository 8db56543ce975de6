/*
 * Builds a Dialog with no title, whose content is inflated from a layout resource; the caller
 * still has to show it.
 */
package com.jd.jdmerchants.utils

import android.app.Dialog
import android.content.Context
import android.support.annotation.LayoutRes
import android.view.View
import android.view.Window

fun getBasicDialog(context: Context, @LayoutRes resId: Int): Dialog {
    val dialog = Dialog(context)
    // Must run before setContentView, or Android throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setTitle("")
    val view = View.inflate(context, resId, null)
    dialog.setContentView(view)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}
