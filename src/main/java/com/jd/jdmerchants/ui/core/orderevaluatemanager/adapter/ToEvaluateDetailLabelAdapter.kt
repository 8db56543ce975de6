/*
 * Renders a selectable evaluation label chip. convert reads each label's isChecked flag to choose
 * blue or gray styling, and registers the label text view for child clicks.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelModel

/**
 * <pre>
 *     desc   : 待评价 -- 评价界面：评价标签Adapter
 * </pre>
 */
class ToEvaluateDetailLabelAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<EvaluateLabelModel, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: EvaluateLabelModel?) {
        if (item != null && helper != null) {
            // A null cname shows an empty chip rather than the previous row's text.
            helper.setText(R.id.tvItemEvaluateDetailLabel, item.cname ?: "")
            // Both branches set the background and the text color, so a recycled view never keeps
            // the other state's look.
            if (item.isChecked) {
                helper.setBackgroundRes(R.id.tvItemEvaluateDetailLabel, R.drawable.selector_circle_solid_blue)
                helper.setTextColor(R.id.tvItemEvaluateDetailLabel, mContext.resources.getColor(R.color.font_blue))
            } else {
                helper.setBackgroundRes(R.id.tvItemEvaluateDetailLabel, R.drawable.selector_circle_solid_gray)
                helper.setTextColor(R.id.tvItemEvaluateDetailLabel, mContext.resources.getColor(R.color.font_black))
            }
        }
        // Clicks on the label view arrive through the adapter's child-click callback. The chip's
        // style only changes when the row is bound again, because convert reads isChecked each
        // time.
        helper?.addOnClickListener(R.id.tvItemEvaluateDetailLabel)
    }

}
