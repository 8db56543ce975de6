/*
 * Binds each JudgeHomeModel to a list row: order id, rank, SKU id, name and date. It registers the
 * row container as a child-click target, so the hosting screen's item-child listener receives
 * taps.
 */
package com.jd.jdmerchants.ui.core.judgemanage.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel

class JudgeHomeAdapter(@LayoutRes val layoutResId: Int) : BaseQuickAdapter<JudgeHomeModel, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder?, item: JudgeHomeModel?) {
        // Nothing is bound unless both the holder and the item are present.
        if (item != null && helper != null) {
            helper.setText(R.id.tvJudgeOrderId, "订单编号: " + item.orderid)
                    .setText(R.id.tvJudgeStatus, item.commentrank)
                    .setText(R.id.tvJudgeSkuId, "商品编号: ${item.skuid}")
                    .setText(R.id.tvJudgeSkuName, "${item.skuname}")
                    .setText(R.id.tvJudgeDate, "评价时间: ${item.commentdate}")
        }
        // Click registration needs only the holder and runs even when the item is null.
        if (helper != null) {
            helper.addOnClickListener(R.id.containerItemJudgeHome)
        }
    }
}
