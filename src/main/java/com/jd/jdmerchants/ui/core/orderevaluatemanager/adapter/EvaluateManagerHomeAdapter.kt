/*
 * Binds each entry of the evaluation home grid, showing an icon, a title and a count badge. It
 * also registers the entry container for child-click callbacks, so clicks reach whoever listens on
 * the adapter.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter

import android.support.annotation.LayoutRes
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.orderevaluatemanager.OrderEvaluateHomeModel
import com.jd.jdmerchants.utils.ImageLoader

/**
 * <pre>
 *     desc   : 订单评价首页 Adapter
 * </pre>
 */
class EvaluateManagerHomeAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<OrderEvaluateHomeModel, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: OrderEvaluateHomeModel?) {
        if (item != null && helper != null) {
            // Loads the remote icon URL into the row's ImageView through the app's ImageLoader.
            ImageLoader.display(mContext, item.commenticonurl, helper.getView<View>(R.id.ivItemOrderEvaluateIcon) as ImageView)
            helper.setText(R.id.tvItemOrderEvaluateName, item.commenttitle)
            // The badge is hidden only for an empty string or "0". For example, "12" is shown as
            // "12", while "0" hides the badge.
            if ("" != item.commentnum && "0" != item.commentnum) {
                helper.setVisible(R.id.tvItemOrderEvaluateCount, true)
                helper.setText(R.id.tvItemOrderEvaluateCount, item.commentnum)
            } else {
                helper.setVisible(R.id.tvItemOrderEvaluateCount, false)
            }
        }
        // Sits outside the null check, so the container click is registered on every bound row.
        helper?.addOnClickListener(R.id.containerItemEvaluateHome)
    }
}
