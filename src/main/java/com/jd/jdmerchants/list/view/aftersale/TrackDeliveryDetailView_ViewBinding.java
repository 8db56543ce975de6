/*
 * Looks up the five text views of a TrackDeliveryDetailView by ID and writes them into its fields,
 * then clears them again on unbind. ButterKnife.bind finds this class by name and constructs it
 * with the view as both target and source.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class TrackDeliveryDetailView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks this binding as spent.
     */
    private TrackDeliveryDetailView target;

    @UiThread
    public TrackDeliveryDetailView_ViewBinding(TrackDeliveryDetailView target) {
        // Searches the target's own children, as a custom view binds to itself.
        this(target, target);
    }

    @UiThread
    public TrackDeliveryDetailView_ViewBinding(TrackDeliveryDetailView target, View source) {
        this.target = target;

        // Throws IllegalStateException naming this field if the ID is absent from the source or is
        // not a TextView, so a layout change fails at bind time rather than later.
        target.mTvExecutorType = Utils.findRequiredViewAsType(source, R.id.tv_item_track_delivery_executor_type, "field 'mTvExecutorType'", TextView.class);
        target.mTvExecuteDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_track_delivery_execute_desc, "field 'mTvExecuteDesc'", TextView.class);
        target.mTvExecuteCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_delivery_execute_company, "field 'mTvExecuteCompany'", TextView.class);
        target.mTvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_item_delivery_executor, "field 'mTvExecutor'", TextView.class);
        target.mTvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_item_delivery_review_time, "field 'mTvReviewTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackDeliveryDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvExecutorType = null;
        target.mTvExecuteDesc = null;
        target.mTvExecuteCompany = null;
        target.mTvExecutor = null;
        target.mTvReviewTime = null;
    }
}
