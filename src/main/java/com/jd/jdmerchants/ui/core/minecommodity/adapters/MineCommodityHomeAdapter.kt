/*
 * Binds each MineCommodityHomeModel to one list row. It loads the main image through ImageLoader,
 * fills the name, status, id and update-date texts, and marks four action views as child click
 * targets. The caller chooses the row layout, which must contain every id used here.
 */
package com.jd.jdmerchants.ui.core.minecommodity.adapters

import android.support.annotation.LayoutRes
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.utils.ImageLoader

/**
 * @param layoutResId 在构造时通过注解确保传入layoutId
 */
class MineCommodityHomeAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<MineCommodityHomeModel, BaseViewHolder>(layoutResId) {

    /**
     * A null helper skips binding. A null item or field gives empty text or only the label, e.g. a
     * null skuid shows "商品编号：".
     */
    override fun convert(helper: BaseViewHolder?, item: MineCommodityHomeModel?) {
        helper?.run {
            ImageLoader.display(
                    mContext,
                    item?.mainimageurl,
                    getView<ImageView>(R.id.ivItemMineCommodityHomeIcon)
            )
            setText(R.id.tvItemMineCommodityHomeSkuName, item?.skuname ?: "")
            setText(R.id.tvItemMineCommodityHomeStatus, item?.statusname ?: "")
            setText(R.id.tvItemMineCommodityHomeSkuId, "商品编号：${item?.skuid ?: ""}")
            setText(R.id.tvItemMineCommodityHomeUpdateDate, "更新时间：${item?.updatedate ?: ""}")
            // Only the view ids are registered here. BaseQuickAdapter's item-child click listener,
            // set by the owning screen, receives the tapped view and position.
            addOnClickListener(R.id.tvItemMineCommodityHomeMajorCommodity)
            addOnClickListener(R.id.tvItemMineCommodityHomeAdvertisingWords)
            addOnClickListener(R.id.tvItemMineCommodityHomeSaleProperty)
            addOnClickListener(R.id.tvItemMineCommodityHomeCommodityQualification)
        }
    }

}
