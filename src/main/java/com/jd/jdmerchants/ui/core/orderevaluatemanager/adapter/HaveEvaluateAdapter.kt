/*
 * Adapter for evaluations that are already done. It shows the upgrade id, service id, star rating,
 * service label and comment text, each as a labelled line, and sets no click listeners.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel

/**
 * <pre>
 *     desc   : 已评价列表适配器
 * </pre>
 */
class HaveEvaluateAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: EvaluateDetailModel?) {
        if (item != null && helper != null) {
            // A null field becomes "", so the label text is always written. This also overwrites
            // any stale text left in a recycled view.
            helper.setText(R.id.tvItemEvaluateUpgradeId, "升级单号：" + (item.upgradeid ?: ""))
            helper.setText(R.id.tvItemEvaluateServiceId, "服务单号：" + (item.serviceid ?: ""))
            helper.setText(R.id.tvItemEvaluateCommentRank, "评价星级：" + (item.commentrank ?: ""))
            helper.setText(R.id.tvItemEvaluateServiceLabel, "服务标签：" + (item.serviceitemname ?: ""))
            helper.setText(R.id.tvItemEvaluateCommentContent, "评价内容：" + (item.comment ?: ""))
        }
    }
}
