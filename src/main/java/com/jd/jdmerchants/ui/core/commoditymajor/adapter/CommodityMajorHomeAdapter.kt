/*
 * Binds each CommodityMajorHomeModel in the list to a row showing its SKU id, status name, name
 * and apply date.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel

class CommodityMajorHomeAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<CommodityMajorHomeModel, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder?, item: CommodityMajorHomeModel?) {
        helper?.apply {

            // 商品编号
            setText(R.id.tvItemCommodityMajorHomeSkuId, "商品编号：" + (item?.skuid ?: ""))

            // 商品状态
            setText(R.id.tvItemCommodityMajorHomeStatus, "" + (item?.statusname ?: ""))

            // 商品名称
            setText(R.id.tvItemCommodityMajorHomeSkuName, "" + (item?.skuname ?: ""))

            // 申请时间
            setText(R.id.tvItemCommodityMajorHomeApplyDate, "" + (item?.applydate ?: ""))

            // Registers the row root as a child click target, so the owning screen receives taps
            // through the adapter's item-child click listener.
            addOnClickListener(R.id.itemRootCommodityMajorHome)
        }
    }
}
