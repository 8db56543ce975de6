/*
 * Presents one question status as an IFooterItem: cid becomes the title id, cname the title name,
 * and a mutable flag tracks selection.
 */
package com.jd.jdmerchants.model.response.answermanage

import com.dratetro.footer.interfaces.IFooterItem

import java.io.Serializable

data class AnswerStatusModel(
    val cid: String,
    val cname: String,
    var isChecked: Boolean = false
) : Serializable, IFooterItem {
    override fun getTitleId(): String {
        return cid
    }

    override fun getTitleName(): String {
        return cname
    }

    /**
     * isChecked is a constructor property, so changing it also changes equals and hashCode.
     */
    override fun setSelected(selected: Boolean) {
        this.isChecked = selected
    }

    override fun isSelected(): Boolean {
        return isChecked
    }

    companion object {
        const val DEFAULT_ALL = ""
    }

}
