/*
 * Binds each sale-property group to a list row, showing its group number, status, public name and
 * apply date. The row's root view is registered so that taps are reported as child clicks.
 */
package com.jd.jdmerchants.ui.core.saleproperty.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel

class SalePropertyHomeAdapter(@LayoutRes layoutResId: Int)
    : BaseQuickAdapter<SalePropertyHomeModel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: SalePropertyHomeModel?) {
        helper?.let {
            // Unlike the other fields, groupno has no fallback, so a null item or group number
            // shows the label followed by the text "null".
            it.setText(R.id.tvItemSalePropertyHomeGroupNo, "分组编号：${item?.groupno}")
            it.setText(R.id.tvItemSalePropertyHomeStatus, item?.statusname ?: "")
            it.setText(R.id.tvItemSalePropertyHomePublicName, item?.publicname ?: "")
            it.setText(R.id.tvItemSalePropertyHomeApplyDate, "申请时间：${item?.applydate ?: ""}")
            // Tapping anywhere on the row reaches the adapter's item-child click listener, which
            // receives the root view and the row position.
            it.addOnClickListener(R.id.itemRootSalePropertyHome)
        }

    }
}
