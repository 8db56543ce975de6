/*
 * Maps integer codes to FooterMode: 0 gives MODE_TRANSLATE, 1 gives MODE_EXPAND, and any other key
 * gives null from get.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.utils

import android.util.SparseArray

import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode

val FOOTER_MODE_SPARSE = SparseArray<FooterMode>().apply {
    put(0, FooterMode.MODE_TRANSLATE)
    put(1, FooterMode.MODE_EXPAND)
}
