package com.jd.framework.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jd.framework.R;
import com.jd.framework.utils.DisplayUtil;

/**
 * On/off switch: a tap flips it and tells the listener; switchToggle sets it from code.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean mToggleOn;

    private OnToggleChanged mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToggle(!mToggleOn, true);
            }
        });
    }

    public boolean getToggleStatus() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    public void switchToggle(boolean on) {
        switchToggle(on, true);
    }

    /**
     * @param notify false sets the state without calling the listener
     */
    public void switchToggle(boolean on, boolean notify) {
        mToggleOn = on;
        invalidate();
        if (notify && mListener != null) {
            mListener.onToggle(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DisplayUtil.dip2px(50, getContext()), widthMeasureSpec),
                resolveSize(DisplayUtil.dip2px(30, getContext()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(ContextCompat.getColor(getContext(),
                mToggleOn ? R.color.framework_toggle_on : R.color.framework_toggle_off));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.framework_toggle_thumb));
        float centerX = mToggleOn ? getWidth() - radius : radius;
        canvas.drawCircle(centerX, radius, radius - 2, mPaint);
    }
}
