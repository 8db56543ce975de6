/*
 * Binds each ASOperationExistsInfoModel.Commodity to a row showing its type, number and name.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel

class PlanToCheckSkuInfoAdapter(@LayoutRes resId: Int) : BaseQuickAdapter<ASOperationExistsInfoModel.Commodity, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: ASOperationExistsInfoModel.Commodity?) {

        item?.let {

            helper?.let {
                // A null type or number is replaced by empty text, while commodityname is passed
                // on unchanged.
                helper.setText(R.id.tvItemPlanToCheckSkuType, item.commoditytype ?: "")
                helper.setText(R.id.tvItemPlanToCheckSkuId, item.commodityno ?: "")
                helper.setText(R.id.tvItemPlanToCheckSkuInfo, item.commodityname)
            }

        }

    }
}
