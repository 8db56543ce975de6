/*
 * Binds the views of the solving-process home screen into the fragment's fields and clears them
 * again. The constructor looks up each view by id in the source view and writes it straight into a
 * field of the target, so those fields must stay non-private and the layout must contain every
 * listed id with a matching type. unbind reverses this, and only its first call succeeds.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.OrderTypeFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ReviewTypeFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class SolvingProcessHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills; it doubles as the bound marker, since unbind
     * sets it to null and refuses to run when it already is.
     */
    private SolvingProcessHomeFragment target;

    /**
     * Each lookup uses ButterKnife's findRequiredViewAsType, which throws IllegalStateException
     * when the id is absent from source or the view is of another class; the quoted field name
     * only feeds that error message. Lookups run in order, so a failure leaves earlier fields set
     * and later ones untouched.
     */
    @UiThread
    public SolvingProcessHomeFragment_ViewBinding(SolvingProcessHomeFragment target, View source) {
        this.target = target;

        target.mTvWaitToTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_solving_process_home_need_task_number, "field 'mTvWaitToTaskNumber'", TextView.class);
        target.mTvFinishTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_solving_process_home_finish_task_number, "field 'mTvFinishTaskNumber'", TextView.class);
        target.mBarFilter = Utils.findRequiredViewAsType(source, R.id.filter_bar_include_order_home, "field 'mBarFilter'", SpinnerLayout.class);
        target.mOrderTypeFilterFooter = Utils.findRequiredViewAsType(source, R.id.footer_include_order_type, "field 'mOrderTypeFilterFooter'", OrderTypeFilterFooter.class);
        target.mReviewTypeFilterFooter = Utils.findRequiredViewAsType(source, R.id.footer_include_review_type, "field 'mReviewTypeFilterFooter'", ReviewTypeFilterFooter.class);
        target.mContainerStartTime = Utils.findRequiredViewAsType(source, R.id.container_include_filter_footer_start_time, "field 'mContainerStartTime'", RelativeLayout.class);
        target.mContainerEndTime = Utils.findRequiredViewAsType(source, R.id.container_include_filter_footer_end_time, "field 'mContainerEndTime'", RelativeLayout.class);
        target.mFilterFooterDate = Utils.findRequiredViewAsType(source, R.id.container_filter_footer_date, "field 'mFilterFooterDate'", LinearLayout.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvConfirmDate = Utils.findRequiredViewAsType(source, R.id.tv_include_filter_footer_confirm_date, "field 'mTvConfirmDate'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_solving_process_home_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_solving_process_home_list, "field 'mRecycleView'", RecyclerView.class);
        // The ViewStub itself is bound, not its inflated content; after inflation the stub leaves
        // its parent, but this field still points at the stub.
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_solving_process_home, "field 'mViewStub'", ViewStub.class);
        target.btnShowGetOrderDesc = Utils.findRequiredViewAsType(source, R.id.btn_show_order_desc, "field 'btnShowGetOrderDesc'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolvingProcessHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWaitToTaskNumber = null;
        target.mTvFinishTaskNumber = null;
        target.mBarFilter = null;
        target.mOrderTypeFilterFooter = null;
        target.mReviewTypeFilterFooter = null;
        target.mContainerStartTime = null;
        target.mContainerEndTime = null;
        target.mFilterFooterDate = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvConfirmDate = null;
        target.mRefreshLayout = null;
        target.mRecycleView = null;
        target.mViewStub = null;
        target.btnShowGetOrderDesc = null;
    }
}
