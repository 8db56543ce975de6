/*
 * Serializable footer option holding an id and a display name, exposed through IFooterItem. Its
 * selection flag starts from the constructor's selected value and can be changed afterwards.
 */
package com.jd.jdmerchants.model.response.base

import com.dratetro.footer.interfaces.IFooterItem
import java.io.Serializable

/**
 *
 *   通用的footer单项模型
 * @className FooterItemModel
 */
class FooterItemModel(val cid: String, val cname: String, val selected: Boolean = false) : Serializable,
    IFooterItem {


    /**
     * Mutable copy of selected. setSelected changes only this field, so the selected property
     * keeps its initial value.
     */
    private var isSelected = selected
    override fun getTitleId(): String {
        return cid
    }

    override fun getTitleName(): String {
        return cname
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }
}
