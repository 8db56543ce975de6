package com.dratetro.displayimageselector.photoselector.adapter

import android.support.annotation.LayoutRes

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Adapter of a photo grid whose photos can be dragged into another order; subclasses bind one
 * photo per item.
 */
abstract class PhotoCollectorAdapter<T>(@LayoutRes resId: Int, sourceData: List<T>) :
    BaseItemDraggableAdapter<T, BaseViewHolder>(resId, sourceData)
