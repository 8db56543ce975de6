/*
 * Binds vendor entries in the schedule dialog list. The selected entry gets a checked icon on a
 * light gray background and the others an unchecked icon on white. Row clicks are reported through
 * the container view.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleModel

class ScheduleDialogListAdapter(@LayoutRes layoutRes: Int) : BaseQuickAdapter<ScheduleModel,
        BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder?, item: ScheduleModel?) {
        if (item != null && helper != null) {
            setupDisplay(helper, item.isSelected)
            helper.setText(R.id.tv_item_dialog_schedule, item.vendorname)
        }
        // Registered even when item is null, so every row that has a holder stays clickable.
        helper?.addOnClickListener(R.id.container_item_dialog_schedule)
    }

    /**
     * Sets icon and background together so a recycled row never keeps the other state's look.
     */
    private fun setupDisplay(helper: BaseViewHolder, select: Boolean) {
        if (select) {
            helper.setImageResource(R.id.iv_item_dialog_schedule, R.drawable.ic_dialog_select_01)
            helper.setBackgroundColor(R.id.container_item_dialog_schedule, mContext.resources
                    .getColor(R.color.bg_light_gray))
        } else {
            helper.setImageResource(R.id.iv_item_dialog_schedule, R.drawable.ic_dialog_select_00)
            helper.setBackgroundColor(R.id.container_item_dialog_schedule, mContext.resources
                    .getColor(R.color.white))
        }
    }
}
