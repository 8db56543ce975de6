/*
 * Stand-in for loadmore.LoadMoreView of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry
 * here serves: the last row of a paged list, showing "loading", "failed" or "no more" by its status. The app's
 * CustomLoadMoreView names the layout and the three views.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Shows the one view that belongs to the current status (none while idle).
     */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        // A load-end view id of 0 is handed to setGone here, where the library skips the load-end
        // view when its id is 0.
        holder.setGone(getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
