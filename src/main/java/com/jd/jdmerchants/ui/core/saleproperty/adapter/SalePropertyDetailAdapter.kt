/*
 * Binds each commodity of a sale-property detail to a list row, showing its SKU id and name. A
 * missing item or field is shown as empty text.
 */
package com.jd.jdmerchants.ui.core.saleproperty.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailCommodityModel

class SalePropertyDetailAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<SalePropertyDetailCommodityModel, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: SalePropertyDetailCommodityModel?) {
        helper?.let {
            it.setText(R.id.tvItemSalePropertyDetailSkuId, item?.skuid ?: "")
            it.setText(R.id.tvItemSalePropertyDetailSkuName, item?.skuname ?: "")
            // Registers the SKU-id container for child clicks, which BaseQuickAdapter reports,
            // with the row position, to its item-child click listener.
            it.addOnClickListener(R.id.containerItemSalePropertyDetailSkuId)
        }
    }
}
