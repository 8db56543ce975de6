package com.jd.framework.base.view.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.R;
import com.jd.framework.utils.DisplayUtil;

/**
 * Holds a scrolling view between a header and a footer. Pulling down at its top (or up at its
 * bottom) far enough and letting go starts a refresh: the header (footer) stays open and the
 * listener is called; onRefreshComplete closes it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Called for a pull from either end.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Called with the end the pull came from.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToLoadMore(PullToRefreshBase<V> refreshView);
    }

    /**
     * The indicator opens by the finger's way divided by this.
     */
    private static final float FRICTION = 2f;

    protected final T mRefreshableView;

    private final TextView mHeader;

    private final TextView mFooter;

    private final int mTouchSlop;

    /**
     * Indicator height from which letting go starts the refresh; also its height while refreshing.
     */
    private final int mRefreshHeight;

    private Mode mMode = Mode.PULL_FROM_START;

    private OnRefreshListener<T> mOnRefreshListener;

    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean mRefreshing;

    private boolean mBeingDragged;

    private boolean mPullingFromStart;

    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = DisplayUtil.dip2px(50, context);
        mHeader = newIndicator(context, R.string.framework_ptr_pull_down);
        mFooter = newIndicator(context, R.string.framework_ptr_pull_up);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView newIndicator(Context context, int text) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setText(text);
        return indicator;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * Ends the refresh or load started by a pull and closes its indicator.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setText(R.string.framework_ptr_pull_down);
        mFooter.setText(R.string.framework_ptr_pull_up);
        setIndicatorHeight(mHeader, 0);
        setIndicatorHeight(mFooter, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                return mMode != Mode.DISABLED && !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    startDragIfPulled(event.getY());
                }
                if (mBeingDragged) {
                    float distance = Math.abs(event.getY() - mInitialY) / FRICTION;
                    TextView indicator = mPullingFromStart ? mHeader : mFooter;
                    setIndicatorHeight(indicator, (int) distance);
                    if (mPullingFromStart) {
                        indicator.setText(distance >= mRefreshHeight
                                ? R.string.framework_ptr_release_refresh : R.string.framework_ptr_pull_down);
                    } else {
                        indicator.setText(distance >= mRefreshHeight
                                ? R.string.framework_ptr_release_load : R.string.framework_ptr_pull_up);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    TextView indicator = mPullingFromStart ? mHeader : mFooter;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && indicator.getLayoutParams().height >= mRefreshHeight) {
                        startRefresh(indicator);
                    } else {
                        setIndicatorHeight(indicator, 0);
                    }
                }
                return true;
        }
        return false;
    }

    private void startDragIfPulled(float y) {
        if (mRefreshing || mBeingDragged) {
            return;
        }
        float dy = y - mInitialY;
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mBeingDragged = true;
            mPullingFromStart = true;
        } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mBeingDragged = true;
            mPullingFromStart = false;
        }
    }

    private void startRefresh(TextView indicator) {
        mRefreshing = true;
        setIndicatorHeight(indicator, mRefreshHeight);
        indicator.setText(mPullingFromStart ? R.string.framework_ptr_refreshing : R.string.framework_ptr_loading);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mPullingFromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToLoadMore(this);
            }
        }
    }

    private static void setIndicatorHeight(TextView indicator, int height) {
        indicator.getLayoutParams().height = height;
        indicator.requestLayout();
    }
}
