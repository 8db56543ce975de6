/*
 * Binds schedule items to rows with a selection icon, service, order, account, time, tracker and
 * SKU text, and reports clicks on the whole row. Selection lives in each model's isSelected flag,
 * which selectAllItem and unSelectAllItem set for the whole list at once.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleHomeModel

class AfterSaleScheduleHomeAdapter(@LayoutRes val resId: Int)
    : BaseQuickAdapter<ScheduleHomeModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: ScheduleHomeModel?) {
        if (helper == null) { return }
        // With a null item the icon keeps whatever the recycled row last showed, while the labels
        // below still appear with empty values, e.g. a null serviceid gives "服务单号：".
        item?.let {
            if (it.isSelected) {
                helper.setImageResource(R.id.iconIv, R.drawable.ic_dialog_select_01)
            } else {
                helper.setImageResource(R.id.iconIv, R.drawable.ic_dialog_select_00)
            }
        }
        helper.setText(R.id.serviceIdTv, "服务单号：${item?.serviceid ?: ""}")
        helper.setText(R.id.orderIdTv,"订单号：${item?.orderid ?: ""}")
        helper.setText(R.id.accountNameTv, "客户账号：${item?.account ?: ""}")
        helper.setText(R.id.applyTimeTv, "申请时间：${item?.applytime ?: ""}")
        helper.setText(R.id.serverWatcher, "跟踪人：${item?.serwatchdog ?: ""}")
        helper.setText(R.id.skuNameTv, item?.skuname)
        helper.addOnClickListener(R.id.rootItemScheduleHome)
    }

    fun selectAllItem() {
        // Every item's flag changes, so the whole list is redrawn rather than single rows.
        this.data.forEach {
            it.isSelected = true
        }
        this.notifyDataSetChanged()
    }

    fun unSelectAllItem() {
        this.data.forEach {
            it.isSelected = false
        }
        this.notifyDataSetChanged()
    }
}
