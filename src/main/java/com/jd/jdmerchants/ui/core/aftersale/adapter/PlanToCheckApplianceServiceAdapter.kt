/*
 * Renders selectable service options from ElseServiceItem. Each row shows itemname and takes a
 * blue or gray background and text color from isSelected. This adapter never changes isSelected.
 * Whoever handles the container's child click must update it and notify the adapter, or the style
 * stays as it was last bound.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersale.model.ElseServiceItem

class PlanToCheckApplianceServiceAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<ElseServiceItem, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: ElseServiceItem?) {

        item?.let {

            helper?.let {

                helper.setText(R.id.tvItemPlanToCheckApplianceService, item.itemname)

                // Both branches set the background and text color, so a recycled row never keeps
                // the previous item's style.
                if (item.isSelected) {
                    helper.setBackgroundRes(R.id.containerItemApplianceService, R.drawable.bg_triangle_blue)
                    helper.setTextColor(R.id.tvItemPlanToCheckApplianceService, mContext.resources.getColor(R.color.font_blue))
                } else {
                    helper.setBackgroundRes(R.id.containerItemApplianceService, R.drawable.bg_triangle_gray)
                    helper.setTextColor(R.id.tvItemPlanToCheckApplianceService, mContext.resources.getColor(R.color.font_gray))
                }
            }

            helper?.let { helper.addOnClickListener(R.id.containerItemApplianceService) }

        }
    }
}
