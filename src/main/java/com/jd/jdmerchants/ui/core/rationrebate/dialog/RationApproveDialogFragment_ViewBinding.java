/*
 * Connects RationApproveDialogFragment to its inflated layout. The constructor looks up five views
 * by id, stores them in the dialog's fields, and routes clicks on the cancel and operation views
 * to onCancelClick and onSubmitClick. unbind reverses this by clearing those fields and both click
 * listeners, and it may run only once.
 */
package com.jd.jdmerchants.ui.core.rationrebate.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class RationApproveDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private RationApproveDialogFragment target;

    /**
     * Kept so unbind can detach the click listeners set on them.
     */
    private View cancelView;
    private View operationView;

    @UiThread
    public RationApproveDialogFragment_ViewBinding(final RationApproveDialogFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mContainerPayment = Utils.findRequiredViewAsType(view, R.id.container_dialog_ration_rebate_detail, "field 'mContainerPayment'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_dialog_ration_rebate_detail_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_dialog_ration_rebate_detail, "field 'mRecyclerView'", RecyclerView.class);
        View view1 = Utils.findRequiredView(view, R.id.tv_dialog_ration_approve_cancel, "field 'mTvCancel' and method 'onCancelClick'");
        target.mTvCancel = Utils.castView(view1, R.id.tv_dialog_ration_approve_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view1;
        // A debouncing listener ignores rapid repeated clicks, so a quick double tap reaches the
        // handler once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_dialog_ration_approve_operation, "field 'mTvOperation' and method 'onSubmitClick'");
        target.mTvOperation = Utils.castView(view2, R.id.tv_dialog_ration_approve_operation, "field 'mTvOperation'", TextView.class);
        operationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RationApproveDialogFragment target = this.target;
        // A second call fails here instead of touching views that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainerPayment = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mTvCancel = null;
        target.mTvOperation = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        operationView.setOnClickListener(null);
        operationView = null;
    }
}
