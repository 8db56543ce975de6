/*
 * Connects RationRebateRejectDialogFragment to its inflated layout. The constructor finds the
 * input, counter, cancel and submit views by id and stores them in the dialog's fields. It routes
 * cancel and submit clicks to onCancel and onSubmit through debouncing listeners. unbind clears
 * the fields, detaches both listeners, and throws if called a second time.
 */
package com.jd.jdmerchants.ui.core.rationrebate.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class RationRebateRejectDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the binding is already undone.
     */
    private RationRebateRejectDialogFragment target;

    /**
     * Held only so unbind can remove the click listeners set on them.
     */
    private View cancelView;
    private View submitView;

    @UiThread
    public RationRebateRejectDialogFragment_ViewBinding(final RationRebateRejectDialogFragment target, View view) {
        this.target = target;

        target.mEdInput = Utils.findRequiredViewAsType(view, R.id.ed_dialog_rebate_reject_input, "field 'mEdInput'", EditText.class);
        target.mTvCounter = Utils.findRequiredViewAsType(view, R.id.tv_dialog_rebate_reject_counter, "field 'mTvCounter'", TextView.class);
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        View view1 = Utils.findRequiredView(view, R.id.tv_dialog_rebate_reject_cancel, "field 'mTvCancel' and method 'onCancel'");
        target.mTvCancel = Utils.castView(view1, R.id.tv_dialog_rebate_reject_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_dialog_rebate_reject_submit, "field 'mTvSubmit' and method 'onSubmit'");
        target.mTvSubmit = Utils.castView(view2, R.id.tv_dialog_rebate_reject_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view2;
        // onSubmit only validates and forwards the reason; a rapid double tap is absorbed by the
        // debouncing listener.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RationRebateRejectDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEdInput = null;
        target.mTvCounter = null;
        target.mTvCancel = null;
        target.mTvSubmit = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
