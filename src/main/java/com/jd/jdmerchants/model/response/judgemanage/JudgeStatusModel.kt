/*
 * Holds one status option as an id and name pair and implements two footer-item interfaces, so one
 * object can serve either footer.
 */
package com.jd.jdmerchants.model.response.judgemanage

import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem

import java.io.Serializable

data class JudgeStatusModel(
    val cid: String,
    val cname: String
) : Serializable, IFooterItem,
    com.dratetro.footer.interfaces.IFooterItem {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts false.
     */
    private var selected:Boolean =false

    override fun getTitleName(): String {
        return cname
    }

    override fun getTitleId(): String {
        return cid
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
    }
}
