/*
 * Binds each SaleServiceOrderModel to one row of the given layout. It copies the service id,
 * repair, order id, sku name, hope, apply time and appointment time into the row's text views, and
 * makes the row container a child-click target.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel
import com.jd.jdmerchants.utils.FormatUtil

class LargeApplianceRepairHomeAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: SaleServiceOrderModel?) {

        item?.let {

            helper?.let {
                helper.setText(R.id.tvApplianceRepairServiceId, item.serviceId)
                helper.setText(R.id.tvApplianceRepairStatus, item.repair)
                helper.setText(R.id.tvApplianceRepairOrderId, item.orderId)
                helper.setText(R.id.tvApplianceRepairSkuName, item.skuName)
                helper.setText(R.id.tvApplianceRepairCustomExpect, item.hope)
                // Only the apply time is formatted, through FormatUtil.shortDate; the other fields
                // are shown as the model holds them.
                helper.setText(R.id.tvApplianceRepairApplyTime, FormatUtil.shortDate(item.time))
                helper.setText(R.id.tvApplianceRepairAppointmentTime, item.appointmentTime)
            }

        }

        helper?.let {
            // Registered even when item is null, so taps on the container reach the adapter's
            // item-child click listener with the row position.
            helper.addOnClickListener(R.id.itemContainerApplianceRepair)
        }

    }
}
