/*
 * Binds the product-list fragment's single list view by id when constructed and clears it again on
 * unbind.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class PendingDetailProductListFragment_ViewBinding implements Unbinder {
    private PendingDetailProductListFragment target;

    @UiThread
    public PendingDetailProductListFragment_ViewBinding(PendingDetailProductListFragment target, View source) {
        this.target = target;

        // Throws with the quoted description if the layout has no such id or the view is not a
        // PullToRefreshListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_pending_detail_product_list, "field 'mListView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingDetailProductListFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
