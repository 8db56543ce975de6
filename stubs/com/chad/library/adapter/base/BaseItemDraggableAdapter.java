/*
 * Stand-in for BaseItemDraggableAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry
 * here serves: a BaseQuickAdapter whose rows, while dragging is enabled, start a drag on long press and move their
 * item in the data list as they are dragged. Swiping is never enabled in this app.
 */
package com.chad.library.adapter.base;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private boolean mItemDraggable;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!mItemDraggable) {
                    return false;
                }
                mItemTouchHelper.startDrag(holder);
                return true;
            }
        });
    }

    /**
     * A long press on a row starts its drag in this helper.
     */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
        mItemDraggable = true;
    }

    public void disableDragItem() {
        mItemDraggable = false;
    }

    public boolean isItemSwipeEnable() {
        return false;
    }

    /**
     * Moves the dragged item to the place of the target row.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<T> data = getData();
        // Both positions are used as given, with no check that they fall on item rows; the library
        // moves the item only when both positions are inside the data range.
        data.add(to - getHeaderLayoutCount(), data.remove(from - getHeaderLayoutCount()));
        notifyItemMoved(from, to);
    }

    // The app sets no drag or swipe listener, so the start and end of a drag or swipe need no work here.

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                              boolean isCurrentlyActive) {
    }

    /**
     * A swiped-away row's item leaves the list.
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        remove(viewHolder.getAdapterPosition() - getHeaderLayoutCount());
    }
}
