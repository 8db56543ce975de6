/*
 * Binds the three text views of a TrackOrderDetailView to their layout IDs and can release them
 * once through unbind. Construction assigns every field or throws; unbind nulls the same three
 * fields.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class TrackOrderDetailView_ViewBinding implements Unbinder {
    private TrackOrderDetailView target;

    @UiThread
    public TrackOrderDetailView_ViewBinding(TrackOrderDetailView target) {
        this(target, target);
    }

    @UiThread
    public TrackOrderDetailView_ViewBinding(TrackOrderDetailView target, View source) {
        // Kept so unbind knows which view to clear.
        this.target = target;

        target.mTvExecuteTime = Utils.findRequiredViewAsType(source, R.id.tv_item_track_order_execute_time, "field 'mTvExecuteTime'", TextView.class);
        target.mTvExecuteDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_track_order_execute_desc, "field 'mTvExecuteDesc'", TextView.class);
        target.mTvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_item_track_order_executor, "field 'mTvExecutor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackOrderDetailView target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding holds no reference to the view afterwards.
        this.target = null;

        target.mTvExecuteTime = null;
        target.mTvExecuteDesc = null;
        target.mTvExecutor = null;
    }
}
