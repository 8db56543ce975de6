/*
 * Assigns the fragment's list field to its view in the inflated layout, and unbind releases that
 * reference. The binding holds the fragment until unbind clears it.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;

public class AfterSaleHomeFragment_ViewBinding implements Unbinder {

    private AfterSaleHomeFragment target;

    @UiThread
    public AfterSaleHomeFragment_ViewBinding(AfterSaleHomeFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout has no view with this id.
        target.mLvHomeList = Utils.findRequiredViewAsType(source, R.id.lv_aftersale_home_list, "field 'mLvHomeList'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleHomeFragment target = this.target;
        // The target is cleared after this check, so a second unbind call throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvHomeList = null;
    }
}
