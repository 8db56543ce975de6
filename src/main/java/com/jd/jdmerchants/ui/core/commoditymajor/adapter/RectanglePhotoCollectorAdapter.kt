/*
 * Binds selected main images into a photo collector grid. The image at position 0 is marked as the
 * primary one, both in the view and in its model. An image with a remote URL loads from that URL;
 * otherwise it loads from its local file path.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.adapter

import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.utils.ImageLoader
import com.dratetro.displayimageselector.photoselector.adapter.PhotoCollectorAdapter

import java.io.File

class RectanglePhotoCollectorAdapter(@LayoutRes resId: Int, sourceData: List<MajorImageModel>,
                                     private val displayType: CommodityMajorDetailActivity.DisplayType) : PhotoCollectorAdapter<MajorImageModel>(resId, sourceData) {

    override fun convert(helper: BaseViewHolder?, item: MajorImageModel?) {
        helper?.apply {
            // isprimary is set as a side effect of binding. The item bound at position 0 gets "1"
            // and every other bound item gets "0". The flag therefore follows display order only
            // for rows that have actually been bound.
            if (adapterPosition == 0) {
                setVisible(R.id.tvItemPhotoSelectorMajorImage, true)
                item?.isprimary = "1"
            } else {
                setVisible(R.id.tvItemPhotoSelectorMajorImage, false)
                item?.isprimary = "0"
            }
            val imageShow = getView<ImageView>(R.id.ivItemPhotoSelector)
            if (!TextUtils.isEmpty(item?.imageurl)) {
                ImageLoader.display(mContext, item?.imageurl, imageShow)
            } else {
                ImageLoader.display(mContext,
                        File(item?.filePath ?: ""), imageShow)
            }
        }
    }
}
