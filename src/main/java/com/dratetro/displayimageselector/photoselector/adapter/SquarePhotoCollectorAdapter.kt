/*
 * Binds each commodity main image into the item's ImageView through ImageLoader. A non-empty
 * imageurl is loaded; otherwise the item's local filePath is wrapped in a File and loaded instead.
 * Drag reordering comes from the PhotoCollectorAdapter base, and a null holder binds nothing.
 */
package com.dratetro.displayimageselector.photoselector.adapter

import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.utils.ImageLoader

import java.io.File

/**
 * Square main images of a commodity: each shows its remote url, or else its local file.
 */
class SquarePhotoCollectorAdapter(@LayoutRes resId: Int, sourceData: List<MajorImageModel>,
                                  displayType: CommodityMajorDetailActivity.DisplayType) : PhotoCollectorAdapter<MajorImageModel>(resId, sourceData) {

    override fun convert(helper: BaseViewHolder?, item: MajorImageModel?) {
        helper?.apply {
            val imageShow = getView<ImageView>(R.id.ivItemPhotoSelector)
            // A null item counts as an empty url, so it falls to the file branch.
            if (!TextUtils.isEmpty(item?.imageurl)) {
                ImageLoader.display(mContext, item?.imageurl, imageShow)
            } else {
                ImageLoader.display(mContext, File(item?.filePath ?: ""), imageShow)
            }
        }
    }
}
