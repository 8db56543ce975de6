/*
 * Holds the three text views of one order-tracking row inflated from XML and hands them out
 * through getters for a caller to fill. The fields are assigned by ButterKnife in onFinishInflate,
 * so they are null before inflation completes.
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

public class TrackOrderDetailView extends LinearLayout implements BaseView {

    /**
     * Package-private so the binding class in this package can set it directly, as with the two
     * fields below.
     */
    @BindView(R.id.tv_item_track_order_execute_time)
    TextView mTvExecuteTime;
    @BindView(R.id.tv_item_track_order_execute_desc)
    TextView mTvExecuteDesc;
    @BindView(R.id.tv_item_track_order_executor)
    TextView mTvExecutor;

    public TrackOrderDetailView(Context context) {
        super(context);
    }

    public TrackOrderDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public TextView getTvExecuteTime() {
        return mTvExecuteTime;
    }

    public TextView getTvExecuteDesc() {
        return mTvExecuteDesc;
    }

    public TextView getTvExecutor() {
        return mTvExecutor;
    }

    @Override
    public View getView() {
        return this;
    }
}
