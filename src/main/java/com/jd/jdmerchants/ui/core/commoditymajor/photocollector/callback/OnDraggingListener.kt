/*
 * Callback contract for dragging a RecyclerView row: start, repeated vertical offset updates, then
 * end.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.photocollector.callback

import android.support.v7.widget.RecyclerView
import android.view.View

internal interface OnDraggingListener {

  fun onDragging(recyclerView: RecyclerView, itemView: View, dY: Float)

  fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

  fun onEndDrag(viewHolder: RecyclerView.ViewHolder)
}
