package com.dratetro.displayimageselector.photoselector.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Adapter of a photo grid; subclasses bind one photo per item.
 */
abstract class PhotoCollectorAdapter<T>(@LayoutRes resId: Int, sourceData: List<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(resId, sourceData)
