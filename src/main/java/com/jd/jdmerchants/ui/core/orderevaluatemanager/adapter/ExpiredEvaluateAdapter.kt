/*
 * List adapter for expired evaluations. It fills six labelled text fields from an
 * EvaluateDetailModel and registers no click handling, so these rows are display-only.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel

/**
 * <pre>
 *     desc   : 过期评价列表适配器
 * </pre>
 */
class ExpiredEvaluateAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: EvaluateDetailModel?) {
        if (item != null && helper != null) {
            // Each field is shown as a fixed label plus its value, with null values replaced by
            // "". A missing order id still shows "订单号：". The calls can be chained because setText
            // returns the holder.
            helper.setText(R.id.tvItemEvaluateServiceId, "服务单号：" + (item.serviceid ?: ""))
                    .setText(R.id.tvItemEvaluateOrderId, "订单号：" + (item.orderid ?: ""))
                    .setText(R.id.tvItemEvaluateCustomAccount, "客户账号：" + (item.account ?: ""))
                    .setText(R.id.tvItemEvaluateProcessor, "处理人：" + (item.operator ?: ""))
                    .setText(R.id.tvItemEvaluateSkuName, "商品名称：" + (item.skuname ?: ""))
                    .setText(R.id.tvItemEvaluateApplyDate, "申请日期：" + (item.applytime ?: ""))
        }
    }
}
