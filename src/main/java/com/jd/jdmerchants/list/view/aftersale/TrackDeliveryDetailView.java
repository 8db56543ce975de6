/*
 * Wraps one delivery-tracking row inflated from XML, holding five text views that callers reach
 * through getters to fill in. ButterKnife sets the fields once inflation finishes, so each getter
 * returns null until then.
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

public class TrackDeliveryDetailView extends LinearLayout implements BaseView {

    /**
     * Left package-private so the binding class in this package can assign it directly; the same
     * holds for the four fields below.
     */
    @BindView(R.id.tv_item_track_delivery_executor_type)
    TextView mTvExecutorType;
    @BindView(R.id.tv_item_track_delivery_execute_desc)
    TextView mTvExecuteDesc;
    @BindView(R.id.tv_item_delivery_execute_company)
    TextView mTvExecuteCompany;
    @BindView(R.id.tv_item_delivery_executor)
    TextView mTvExecutor;
    @BindView(R.id.tv_item_delivery_review_time)
    TextView mTvReviewTime;

    public TrackDeliveryDetailView(Context context) {
        super(context);
    }

    public TrackDeliveryDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so lookups by ID must wait for this callback; a
        // view built in code with the one-argument constructor never gets it and keeps null
        // fields.
        ButterKnife.bind(this);
    }

    public TextView getTvExecutorType() {
        return mTvExecutorType;
    }

    public TextView getTvExecuteDesc() {
        return mTvExecuteDesc;
    }

    public TextView getTvExecuteCompany() {
        return mTvExecuteCompany;
    }

    public TextView getTvExecutor() {
        return mTvExecutor;
    }

    public TextView getTvReviewTime() {
        return mTvReviewTime;
    }

    @Override
    public View getView() {
        return this;
    }
}
