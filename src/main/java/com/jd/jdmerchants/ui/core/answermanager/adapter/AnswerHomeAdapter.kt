/*
 * Binds each AnswerHomeModel row into the layout passed as resId, filling labelled text fields for
 * question id, type, description, sku and date.
 */
package com.jd.jdmerchants.ui.core.answermanager.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel

/**
 * 问答列表适配器
 */
class AnswerHomeAdapter(@LayoutRes val resId: Int) :
        BaseQuickAdapter<AnswerHomeModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: AnswerHomeModel?) {
        // Either argument may be null under the nullable signature; the row is then left unbound
        // rather than partly filled.
        if (item == null || helper == null) {
            return
        }
        helper.setText(R.id.tvAnswerQuestionId, "提问编号: ${item.questionid}")
        helper.setText(R.id.tvAnswerStatus, item.questiontype)
        helper.setText(R.id.tvAnswerQuestionDes, "问题描述: ${item.questiondes}")
        helper.setText(R.id.tvAnswerSkuId, "sku: ${item.skuid}")
        helper.setText(R.id.tvAnswerSkuDes, item.skuname)
        helper.setText(R.id.tvAnswerDate, "提问日期: ${item.questiondate}")
        // Registers the whole row container as a child-click target, so taps on a row arrive
        // through the adapter's child-click listener rather than its item-click listener.
        helper.addOnClickListener(R.id.containerItemAnswerHome)
    }
}
