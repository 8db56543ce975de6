/*
 * Callback that receives a number string from a click.
 */
package com.jd.jdmerchants.ui.core.aftersale.interfaces

interface OnIphoneClickListener {
    fun onClick(number : String)
}
