/*
 * Connects an ItemTouchHelper to a BaseItemDraggableAdapter. Drag and swipe lifecycle events from
 * the touch helper go to the adapter's onItemDrag and onItemSwipe hooks, and header, footer,
 * loading and empty rows are kept out of every gesture. Tags stored on the item view under the
 * dragging and swiping ids record which gesture started on an item, so clearView sends only the
 * matching end callback. An optional OnDraggingListener receives drag start, drag end and the
 * vertical offset on each drawn frame. Long-press drag is off, so a drag starts only when code
 * calls startDrag on the ItemTouchHelper.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.photocollector.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.jdmerchants.R;

public class EnhancedItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    private static final String TAG = EnhancedItemDragAndSwipeCallback.class.getSimpleName();
    private BaseItemDraggableAdapter mAdapter;
    private OnDraggingListener mOnDraggingListener;
    /**
     * Holds the holder from the drag start so onEndDrag can receive it later, because
     * ItemTouchHelper passes a null holder when the state returns to idle.
     */
    private RecyclerView.ViewHolder mDraggedViewHolder;

    /**
     * Fraction of the item's size the dragged view must pass over another item before a move
     * counts; 0.1 on a 100 px tall row means about 10 px.
     */
    private float mMoveThreshold = 0.1f;
    /**
     * Fraction of the item's size a swipe must cover before onSwiped fires; 0.7 on a 1000 px wide
     * row means 700 px.
     */
    private float mSwipeThreshold = .7f;
    private int mDragMoveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * Swipe is allowed only toward END, which ItemTouchHelper resolves to left or right from the
     * layout direction.
     */
    private int mSwipeMoveFlags = ItemTouchHelper.END;

    public EnhancedItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    public EnhancedItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter,OnDraggingListener onDraggingListener) {
        mAdapter = adapter;
        mOnDraggingListener=onDraggingListener;
    }

    public void setOnDraggingListener(OnDraggingListener onDraggingListener) {
        mOnDraggingListener = onDraggingListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Asks the adapter on every check, so changing swipe on the adapter takes effect without
        // rebuilding this callback.
        return mAdapter.isItemSwipeEnable();
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        if(mOnDraggingListener!=null)
        {
            if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                mDraggedViewHolder=viewHolder;
                mOnDraggingListener.onStartDrag(viewHolder);
            }else if(actionState == ItemTouchHelper.ACTION_STATE_IDLE){
                // On idle the incoming viewHolder is null, which is why the stored drag holder is
                // passed instead.
                mOnDraggingListener.onEndDrag(mDraggedViewHolder);
            }
        }
        // The isViewCreateByAdapter check runs only for the drag and swipe states, because of
        // short-circuit evaluation, so the null holder sent with the idle state never reaches it.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemDragStart(viewHolder);
            // The tag marks this view as having started a drag, so that clearView knows to call
            // onItemDragEnd. It is reset to false there because views are recycled.
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemSwipeStart(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Header, footer, loading and empty rows never receive the tags, so there is nothing to
        // end for them.
        if(isViewCreateByAdapter(viewHolder)){
            return;
        }
        // The null check covers views that were never tagged. The cast unboxes the stored Boolean.
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
            mAdapter.onItemDragEnd(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
        }
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
            mAdapter.onItemSwipeClear(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(isViewCreateByAdapter(viewHolder)){
            // Zero flags disable both drag and swipe for these rows.
            return makeMovementFlags(0,0);
        }
        return makeMovementFlags(mDragMoveFlags, mSwipeMoveFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper call onMoved. Allowing only matching view types
        // means an item can never trade places with a row of another type, for example a header at
        // position 0.
        return viewHolder.getItemViewType() == target.getItemViewType();
    }


    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
       Log.d(TAG,"fromPos = " + fromPos + "  toPos = " + toPos+"  (x , y) = (" + x + " , " + y + ")") ;
        // The adapter performs the actual data swap for the two holders.
        mAdapter.onItemDragMoving(viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if(!isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemSwiped(viewHolder);
        }
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return mMoveThreshold;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return mSwipeThreshold;
    }


    /**
     * The value is a fraction of the view's size and is read through getSwipeThreshold.
     */
    public void setSwipeThreshold(float mSwipeThreshold) {
        this.mSwipeThreshold = mSwipeThreshold;
    }



    public void setMoveThreshold(float mMoveThreshold) {
        this.mMoveThreshold = mMoveThreshold;
    }

    /**
     * @param mDragMoveFlags may be 0 or {@link ItemTouchHelper#UP} or {@link ItemTouchHelper#DOWN} or {@link ItemTouchHelper#START} or {@link ItemTouchHelper#END}
     */
    public void setDragMoveFlags(int mDragMoveFlags) {
        this.mDragMoveFlags = mDragMoveFlags;
    }

    /**
     * @param mSwipeMoveFlags may be 0 or {@link ItemTouchHelper#UP} or {@link ItemTouchHelper#DOWN} or {@link ItemTouchHelper#START} or {@link ItemTouchHelper#END}
     */
    public void setSwipeMoveFlags(int mSwipeMoveFlags) {
        this.mSwipeMoveFlags = mSwipeMoveFlags;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(mOnDraggingListener!=null)
        {
            // This is not filtered by action state, so the listener also gets frames from swipes,
            // and it receives only dY.
            mOnDraggingListener.onDragging(recyclerView,viewHolder.itemView,dY);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Paints the adapter's swipe background only inside the strip that the swiped view has
        // uncovered.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isViewCreateByAdapter(viewHolder)) {
            View itemView = viewHolder.itemView;
            final int saveCount = c.save();
            // Example with left 0, right 1000: for dX 300 the clip is 0 to 300 with the origin at
            // 0; for dX -300 the clip is 700 to 1000 with the origin moved to 700. The adapter
            // then draws in coordinates local to the strip.
            if(dX>0){
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                c.translate(itemView.getLeft(), itemView.getTop());
            }else {
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }
            mAdapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
            // Restoring the canvas keeps the clip and translation from affecting other children
            // drawn afterwards.
            c.restoreToCount(saveCount);
        }
    }

    /**
     * Returns true for the view types that BaseQuickAdapter reserves for its loading, header,
     * footer and empty rows.
     */
    private boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder) {
        int viewType=viewHolder.getItemViewType();
        return viewType== BaseQuickAdapter.LOADING_VIEW || viewType==BaseQuickAdapter.HEADER_VIEW
                || viewType==BaseQuickAdapter.FOOTER_VIEW || viewType==BaseQuickAdapter.EMPTY_VIEW;
    }




}
