/*
 * Adapter for the pending evaluation list. It fills seven labelled fields from EvaluateDetailModel
 * and reports taps on the row container through the adapter's child-click callback.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel

/**
 * <pre>
 *     desc   : 待评价列表适配器
 * </pre>
 */
class ToEvaluateAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: EvaluateDetailModel?) {
        if (item != null && helper != null) {
            // Null fields become "", so each label still appears. The chained calls work because
            // every setText returns the same holder.
            helper.setText(R.id.tvItemToEvaluateUpgradeId, "升级单号：" + (item.upgradeid ?: ""))
                    .setText(R.id.tvItemToEvaluateServiceId, "服务单号：" + (item.serviceid ?: ""))
                    .setText(R.id.tvItemToEvaluateOrderId, "订单号：" + (item.orderid ?: ""))
                    .setText(R.id.tvItemToEvaluateCustomAccount, "客户账号：" + (item.account ?: ""))
                    .setText(R.id.tvItemToEvaluateProcessor, "处理人：" + (item.operator ?: ""))
                    .setText(R.id.tvItemToEvaluateSkuName, "商品名称：" + (item.skuname ?: ""))
                    .setText(R.id.tvItemToEvaluateApplyDate, "申请日期：" + (item.applytime ?: ""))
        }
        // Registered even when the item is null, so each bound row's container forwards clicks.
        helper?.addOnClickListener(R.id.containerItemToEvaluate)
    }
}
