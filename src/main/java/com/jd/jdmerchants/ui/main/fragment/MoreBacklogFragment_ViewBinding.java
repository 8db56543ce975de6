/*
 * Connects MoreBacklogFragment's three view fields to views found by id in the given root, and
 * clears them again. Each lookup uses ButterKnife's required-view helper, which fails if the id is
 * absent or the view has the wrong type.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class MoreBacklogFragment_ViewBinding implements Unbinder {

    private MoreBacklogFragment target;

    @UiThread
    public MoreBacklogFragment_ViewBinding(MoreBacklogFragment target, View source) {

        this.target = target;

        target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_func_selected,
                "field 'rvSelected'", RecyclerView.class);
        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_func_all,
                "field 'rvAll'", RecyclerView.class);
        target.tvDragDesc = Utils.findRequiredViewAsType(source, R.id.tv_drag_desc,
                "field 'tvDragDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        MoreBacklogFragment target = this.target;

        // unbind may run only once per binding. Once target is nulled, a second call throws
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvSelected = null;
        target.rvAll = null;
        target.tvDragDesc = null;
    }
}
