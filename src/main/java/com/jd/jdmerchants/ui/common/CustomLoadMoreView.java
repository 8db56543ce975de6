/*
 * The adapter library inflates the layout from getLayoutId and shows one of the three child views
 * by id for the current load state. Every id returned here must therefore exist inside that
 * layout.
 */
package com.jd.jdmerchants.ui.common;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.jd.jdmerchants.R;

/**
 * Last row of the paged lists: "loading", "failed, tap to retry" or "no more data".
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
