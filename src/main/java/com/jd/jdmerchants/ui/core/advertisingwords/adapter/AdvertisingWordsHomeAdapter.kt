/*
 * Fills one list row per AdvertisingWordsHomeModel with labelled product fields and registers the
 * row body as a child click target.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel

class AdvertisingWordsHomeAdapter(@LayoutRes val resId: Int) :
        BaseQuickAdapter<AdvertisingWordsHomeModel, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: AdvertisingWordsHomeModel?) {
        helper?.apply {
            // A null item or field leaves only the label, so with no skuid the text reads 商品编号：
            // with nothing after it.
            setText(R.id.tvItemAdvertisingWordsHomeSkuId, "商品编号：" + (item?.skuid ?: ""))
            setText(R.id.tvItemAdvertisingWordsHomeStatus, item?.statusname ?: "")
            setText(R.id.tvItemAdvertisingWordsHomeSkuName, item?.skuname ?: "")
            setText(R.id.tvItemAdvertisingWordsHomeBrand, "商品品牌：" + (item?.brand ?: ""))
            setText(R.id.tvItemAdvertisingWordsHomeCategory, "分类：        " + (item?.category ?: ""))
            setText(R.id.tvItemAdvertisingWordsHomeApplyDate, "申请时间：" + (item?.applydate ?: ""))
            // Taps on this view go to the adapter's item-child click listener, so the screen that
            // owns the adapter decides what a row tap does.
            addOnClickListener(R.id.containerItemAdvertisingWordsHomeBody)
        }
    }
}
