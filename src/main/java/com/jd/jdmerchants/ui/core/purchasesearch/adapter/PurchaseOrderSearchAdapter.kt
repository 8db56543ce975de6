/*
 * Binds one purchase-order search result to a list row: each time a row is shown, convert fills
 * seven text views with the order's fields, six of them after a fixed Chinese label.
 */
package com.jd.jdmerchants.ui.core.purchasesearch.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.purchasesearch.PurchaseOrderSearchModel

class PurchaseOrderSearchAdapter (@LayoutRes layoutResId: Int) : BaseQuickAdapter<PurchaseOrderSearchModel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: PurchaseOrderSearchModel?) {
        // Nothing is bound when the holder is null, and a null item or field shows an empty value
        // after its label rather than the text "null".
        helper?.let {
            it.setText(R.id.tvItemPurchaseId, "采购单号: ${item?.poId ?: ""}")
            it.setText(R.id.tvItemPurchaseStatus, item?.orderStatus ?: "")
            it.setText(R.id.tvItemPurchaseAmount, "采购金额: ${item?.poPrice ?: ""}")
            it.setText(R.id.tvItemPurchaseCity, "采购城市: ${item?.orderCity ?: ""}")
            it.setText(R.id.tvItemPurchaser, "采购员: ${item?.purchaser ?: ""}")
            it.setText(R.id.tvItemPurchaseReservedTime, "订购: ${item?.orderTime ?: ""}")
            it.setText(R.id.tvItemPurchaseStockTime, "入库: ${item?.storageTime ?: ""}")
        }
    }
}
