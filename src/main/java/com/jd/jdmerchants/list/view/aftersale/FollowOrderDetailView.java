/*
 * A service-order tracking card that holds eleven text views: the order identifiers and current
 * state, two rounds of review detail with reviewer and review time, and the executor with execute
 * time. ButterKnife assigns every field after inflation, and the getters pass the views to the
 * code that fills the card. No text is set here, so the card shows whatever the layout declares
 * until a caller writes to it.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

/**
 * Description 服务单跟踪
 */
public class FollowOrderDetailView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_item_follow_order_service_id)
    TextView tvServiceId;
    @BindView(R.id.tv_item_follow_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_item_follow_order_current_state)
    TextView tvCurrentState;
    @BindView(R.id.tv_item_follow_order_ware_id)
    TextView tvWareId;
    @BindView(R.id.tv_item_follow_order_first_review_reason)
    TextView tvFirstReviewReason;
    @BindView(R.id.tv_item_follow_order_second_review_reason)
    TextView tvSecondReviewReason;
    @BindView(R.id.tv_item_follow_order_review_result)
    TextView tvReviewResult;
    @BindView(R.id.tv_item_follow_order_reviewer)
    TextView tvReviewer;
    @BindView(R.id.tv_item_follow_order_review_time)
    TextView tvReviewTime;
    @BindView(R.id.tv_item_follow_order_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_item_follow_order_execute_time)
    TextView tvExecuteTime;

    /**
     * Built with this constructor in code, the card never reaches onFinishInflate, so all eleven
     * getters return null. The card works only when it is inflated from XML.
     */
    public FollowOrderDetailView(Context context) {
        super(context);
    }

    public FollowOrderDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding waits for inflation to finish because the child text views are added only then.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public TextView getTvServiceId() {
        return tvServiceId;
    }

    public TextView getTvOrderId() {
        return tvOrderId;
    }

    public TextView getTvCurrentState() {
        return tvCurrentState;
    }

    public TextView getTvWareId() {
        return tvWareId;
    }

    public TextView getTvFirstReviewReason() {
        return tvFirstReviewReason;
    }

    public TextView getTvSecondReviewReason() {
        return tvSecondReviewReason;
    }

    public TextView getTvReviewResult() {
        return tvReviewResult;
    }

    public TextView getTvReviewer() {
        return tvReviewer;
    }

    public TextView getTvReviewTime() {
        return tvReviewTime;
    }

    public TextView getTvExecutor() {
        return tvExecutor;
    }

    public TextView getTvExecuteTime() {
        return tvExecuteTime;
    }

    @Override
    public View getView() {
        return this;
    }
}
