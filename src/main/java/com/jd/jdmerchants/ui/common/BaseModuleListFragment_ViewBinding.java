/*
 * Binds BaseModuleListFragment's view fields: the constructor finds each one by id in the given
 * root view and assigns it to the fragment, and unbind sets them all back to null. Unbind may run
 * only once per binding.
 */
package com.jd.jdmerchants.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.jdmerchants.R;

public class BaseModuleListFragment_ViewBinding implements Unbinder {
    private BaseModuleListFragment target;

    @UiThread
    public BaseModuleListFragment_ViewBinding(BaseModuleListFragment target, View source) {
        this.target = target;

        target.llTotalNumBar = Utils.findRequiredViewAsType(source, R.id.ll_total_num_bar, "field 'llTotalNumBar'", LinearLayout.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_module_total_num, "field 'tvTotalNum'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_bar, "field 'mFilterLayout'", OptionFilterLayout.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        target.btnShowGetOrderDesc = Utils.findRequiredViewAsType(source, R.id.btn_show_order_desc, "field 'btnShowGetOrderDesc'", Button.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_module_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseModuleListFragment target = this.target;
        // A second unbind throws, since the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the fragment is no longer held by this
        // binding.
        this.target = null;

        target.llTotalNumBar = null;
        target.tvTotalNum = null;
        target.mTvNotice = null;
        target.mFilterLayout = null;
        target.btnBottom = null;
        target.btnShowGetOrderDesc = null;
        target.mRefreshLayout = null;
        target.mRecycleView = null;
    }
}
