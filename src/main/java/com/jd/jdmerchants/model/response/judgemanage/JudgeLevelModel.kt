/*
 * Rating-level option that implements two IFooterItem interfaces from different packages, so the
 * same object works with either footer widget. It maps cid and cname to the title id and title
 * name.
 */
package com.jd.jdmerchants.model.response.judgemanage

import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import java.io.Serializable

/**
 *
 *    评价等级的子项
 * @className JudgeLevelModel
 */
data class JudgeLevelModel(
    /**
     * 评价等级id
     */
    val cid: String,

    /**
     * 评价等级 类型String
     */
    val cname: String,
) : Serializable, IFooterItem, com.dratetro.footer.interfaces.IFooterItem {

    /**
     * Not a constructor parameter, so data-class equals, hashCode and copy ignore it, and a copy
     * always starts unselected.
     */
    private var isSelected: Boolean = false

    override fun getTitleId(): String {
        return cid
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    override fun getTitleName(): String {
        return cname
    }
}
