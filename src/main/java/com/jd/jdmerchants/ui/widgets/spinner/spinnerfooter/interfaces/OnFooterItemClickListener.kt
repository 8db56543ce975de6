/*
 * Callback that receives the clicked footer item itself.
 */
package com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces

interface OnFooterItemClickListener {

    fun onClick(tag: IFooterItem)

}
