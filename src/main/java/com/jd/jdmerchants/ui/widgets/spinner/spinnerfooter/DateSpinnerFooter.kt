/*
 * Adds nothing to the library's date footer. It gives the app its own class and listener type for
 * it.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter

import android.content.Context
import android.util.AttributeSet

import com.dratetro.footer.SpinnerDateFooter

/**
 * 日期筛选器 of the app's SpinnerLayout: the library's date footer.
 */
class DateSpinnerFooter(context: Context, attributeSet: AttributeSet) : SpinnerDateFooter(context, attributeSet) {

    /**
     * Lets callers name the listener through the app's own package.
     */
    interface OnConfirmClickListener : SpinnerDateFooter.OnConfirmClickListener
}
