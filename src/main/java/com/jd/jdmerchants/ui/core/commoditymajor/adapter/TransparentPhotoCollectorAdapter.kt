/*
 * Binds main images into a photo collector grid with no primary marker; each row only loads its
 * image.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.adapter

import android.support.annotation.LayoutRes
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel
import com.jd.jdmerchants.utils.ImageLoader
import com.dratetro.displayimageselector.photoselector.adapter.PhotoCollectorAdapter

import java.io.File

class TransparentPhotoCollectorAdapter(@LayoutRes resId: Int,
                                       sourceData: List<MajorImageModel>) : PhotoCollectorAdapter<MajorImageModel>(resId, sourceData) {

    override fun convert(helper: BaseViewHolder?, item: MajorImageModel?) {
        helper?.apply {
            val imageShow = getView<ImageView>(R.id.ivItemPhotoSelector)
            // A non-empty imageurl takes priority over filePath. When the URL is null or empty,
            // the image loads from the local file instead, and a null path is turned into an empty
            // path.
            if (!TextUtils.isEmpty(item?.imageurl)) {
                ImageLoader.display(mContext, item?.imageurl, imageShow)
            } else {
                ImageLoader.display(mContext,
                        File(item?.filePath ?: ""), imageShow)
            }
        }
    }
}
