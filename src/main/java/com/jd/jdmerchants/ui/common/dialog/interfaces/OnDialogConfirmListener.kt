/*
 * Callback for a confirm click; returning true makes BasicShuckDialogFragment dismiss itself.
 */
package com.jd.jdmerchants.ui.common.dialog.interfaces

interface OnDialogConfirmListener<in W> {
    fun onConfirmClick(item: W?):Boolean
}
