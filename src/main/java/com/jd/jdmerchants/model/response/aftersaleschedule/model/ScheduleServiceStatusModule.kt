/*
 * Describes one service status option that can be shown as a selectable footer item, and
 * implements two IFooterItem interfaces that share one selection flag.
 */
package com.jd.jdmerchants.model.response.aftersaleschedule.model

import com.jd.framework.model.BaseModel
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem

/**
 * 描述：调度服务状态
 * **/
data class ScheduleServiceStatusModule(
    val cid: String, val cname: String
) : BaseModel(),IFooterItem , com.dratetro.footer.interfaces.IFooterItem{
    /**
     * Declared in the body, so the data class equals and copy leave selection out.
     */
    private var selected: Boolean = false

    override fun isSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * cname gives the title and cid gives the id for both interfaces.
     */
    override fun getTitleName(): String {
        return cname
    }

    override fun getTitleId(): String {
        return cid
    }

    companion object {
        const val CHECK_ID = "1"
    }
}
