/*
 * Connects PendingDetailFragment to its inflated layout: the constructor finds twenty-one views in
 * source and stores each in a field of the fragment. It also gives four of them debounced click
 * listeners, which call the fragment's onOperateReviewClick, onCommodityInfoClick, onMessClick and
 * onSolveClick. Those four views are kept here as well, so that unbind can detach their listeners
 * later. The binding must be created after the layout exists and unbound once; a second unbind
 * throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * released.
 */
public class PendingDetailFragment_ViewBinding implements Unbinder {
    private PendingDetailFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the review-remark container; the
     * three view fields below do the same for the commodity row and the two buttons.
     */
    private View view2131296554;

    private View view2131297193;

    private View view2131296392;

    private View view2131296393;

    /**
     * Each lookup throws when the id is missing from source or the view has another type, and the
     * quoted description names the field in the message. A layout that drops or retypes any of
     * these views therefore fails here rather than at first use.
     */
    @UiThread
    public PendingDetailFragment_ViewBinding(final PendingDetailFragment target, View source) {
        this.target = target;

        View view;
        // The first three ids come from com.jd.jdmerchants.online.R and the rest from
        // com.jd.jdmerchants.R; all of them must resolve in the same inflated view tree.
        target.mFilterBar = Utils.findRequiredViewAsType(source, R.id.include_filter_bar, "field 'mFilterBar'", SpinnerLayout.class);
        target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_detail, "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
        target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(source, R.id.include_filter_footer_service_order_memo, "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);
        target.mTvServiceId = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_service_id, "field 'mTvServiceId'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_order_state, "field 'mTvState'", TextView.class);
        target.mTvReviewType = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_review_type, "field 'mTvReviewType'", TextView.class);
        target.mTvReviewResult = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_review_result, "field 'mTvReviewResult'", TextView.class);
        target.mTvReviewRemarkContent = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_review_remark_content, "field 'mTvReviewRemarkContent'", TextView.class);
        target.mTvRegType = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_register_type, "field 'mTvRegType'", TextView.class);
        target.mTvPack = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_pack, "field 'mTvPack'", TextView.class);
        target.mTvfunc = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_func, "field 'mTvfunc'", TextView.class);
        target.mTvInvoice = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_invoice, "field 'mTvInvoice'", TextView.class);
        target.mTvFeature = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_feature, "field 'mTvFeature'", TextView.class);
        target.mTvMemo = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_memo, "field 'mTvMemo'", TextView.class);
        // A clickable view is found once, cast into its field, remembered for unbind and then
        // given a listener. Its description names both the field and the handler, so a missing
        // view reports which click target was lost.
        view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.container_pending_detail_review_remark_indicator, "field 'mContainerReviewRemark' and method 'onOperateReviewClick'");
        target.mContainerReviewRemark = Utils.castView(view, com.jd.jdmerchants.R.id.container_pending_detail_review_remark_indicator, "field 'mContainerReviewRemark'", FrameLayout.class);
        view2131296554 = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by
        // the previous debounced click has run. A fast double tap therefore calls
        // onOperateReviewClick once, and it cannot fire another debounced handler in the same
        // moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperateReviewClick(p0);
            }
        });
        target.mLinearReviewRemark = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_pending_detail_review_remark, "field 'mLinearReviewRemark'", LinearLayout.class);
        target.mTvOperateReview = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.tv_pending_detail_review_remark_indicator, "field 'mTvOperateReview'", TextView.class);
        target.mLinearReviewCover = Utils.findRequiredViewAsType(source, com.jd.jdmerchants.R.id.linear_pending_detail_review_cover, "field 'mLinearReviewCover'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.rl_pending_detail_commodity_info, "field 'mRelativeCommodityInfo' and method 'onCommodityInfoClick'");
        target.mRelativeCommodityInfo = Utils.castView(view, com.jd.jdmerchants.R.id.rl_pending_detail_commodity_info, "field 'mRelativeCommodityInfo'", RelativeLayout.class);
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommodityInfoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_pending_detail_mess, "field 'mBtnMess' and method 'onMessClick'");
        target.mBtnMess = Utils.castView(view, com.jd.jdmerchants.R.id.btn_pending_detail_mess, "field 'mBtnMess'", Button.class);
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.jd.jdmerchants.R.id.btn_pending_detail_solve, "field 'mBtnSolve' and method 'onSolveClick'");
        target.mBtnSolve = Utils.castView(view, com.jd.jdmerchants.R.id.btn_pending_detail_solve, "field 'mBtnSolve'", Button.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSolveClick(p0);
            }
        });
    }

    /**
     * Reads and clears target before doing anything else, so a repeated call hits the
     * IllegalStateException instead of running twice. Subclasses that override this must call
     * super.
     */
    @Override
    @CallSuper
    public void unbind() {
        PendingDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view tree, so code
        // that touches them after unbind sees null rather than stale views.
        target.mFilterBar = null;
        target.mServiceOrderDetailFilterFooter = null;
        target.mServiceOrderMemoFilterFooter = null;
        target.mTvServiceId = null;
        target.mTvState = null;
        target.mTvReviewType = null;
        target.mTvReviewResult = null;
        target.mTvReviewRemarkContent = null;
        target.mTvRegType = null;
        target.mTvPack = null;
        target.mTvfunc = null;
        target.mTvInvoice = null;
        target.mTvFeature = null;
        target.mTvMemo = null;
        target.mContainerReviewRemark = null;
        target.mLinearReviewRemark = null;
        target.mTvOperateReview = null;
        target.mLinearReviewCover = null;
        target.mRelativeCommodityInfo = null;
        target.mBtnMess = null;
        target.mBtnSolve = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the fragment through the final target parameter; clearing the field then frees the
        // view from this binding.
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
    }
}
