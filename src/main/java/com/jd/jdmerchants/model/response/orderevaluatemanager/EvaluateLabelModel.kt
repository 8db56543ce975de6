/*
 * Holds one label option whose isChecked flag backs the footer selection state.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem

import java.io.Serializable

data class EvaluateLabelModel(
    val cid: String,
    val cname: String,
    var isChecked: Boolean = false
) : Serializable, IFooterItem {

    override fun getTitleName(): String = cname

    override fun getTitleId(): String = cid
    override fun isSelected(): Boolean = isChecked

    override fun setSelected(value: Boolean) {
        isChecked = value
    }

}
