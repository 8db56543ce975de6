/*
 * Draws the nine points in a square whose cells are a third of the shorter side, and tracks the
 * finger through them. Each down or move event adds any point within the hit radius that the path
 * does not yet hold, so a point counts once. Lifting the finger turns the path into a 1-based
 * digit string for the CallBack and clears it; a cancel clears it silently. onDraw colours the
 * passed points, joins them in order and runs a last segment to the finger.
 */
package com.jd.framework.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jd.framework.R;
import com.jd.framework.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture lock: 3x3 points numbered 1 to 9 row by row. The finger's path through the points is
 * handed to the CallBack as their numbers in order, e.g. "14789", when the finger is lifted.
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private CallBack mCallBack;

    private boolean mShowLine = true;

    /**
     * Indexes 0..8 of the points passed, in order.
     */
    private final List<Integer> mPath = new ArrayList<>();

    /**
     * Last finger position, the loose end of the trace drawn in onDraw.
     */
    private float mTouchX;

    private float mTouchY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(3, context));
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * false hides the trace drawn between the points.
     */
    public void setShowLine(boolean showLine) {
        mShowLine = showLine;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = DisplayUtil.dip2px(300, getContext());
        // Taking the smaller of the two resolved sizes for both sides keeps the view square: 1080
        // by 600 becomes 600 by 600.
        int size = Math.min(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float cell() {
        // A 600 px view gives 200 px cells.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // The column is index mod 3 and the row is index div 3: index 5 with 200 px cells sits at
        // (500, 300).
        return cell() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return cell() * (index / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.clear();
                // fall through: the point under the finger counts at once
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                mTouchY = event.getY();
                // A third of a cell is under half the spacing between centres, so one touch
                // position can hit at most one point; 200 px cells give about 66.7 px.
                float hitRadius = cell() / 3;
                for (int i = 0; i < 9; i++) {
                    // The contains check keeps each point once; going back over a point adds
                    // nothing.
                    if (!mPath.contains(i) && Math.hypot(mTouchX - centerX(i), mTouchY - centerY(i)) <= hitRadius) {
                        mPath.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                StringBuilder password = new StringBuilder();
                for (int index : mPath) {
                    // Indexes 0..8 become digits 1..9, so a path 0, 3, 6 gives "147".
                    password.append(index + 1);
                }
                mPath.clear();
                // A lift that touched no point sends nothing.
                if (password.length() > 0 && mCallBack != null) {
                    mCallBack.onFinish(password.toString());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath.clear();
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The point radius is a sixth of a cell, half the hit radius.
        float radius = cell() / 6;
        int normal = ContextCompat.getColor(getContext(), R.color.framework_lock_point);
        int selected = ContextCompat.getColor(getContext(), R.color.framework_lock_point_selected);
        for (int i = 0; i < 9; i++) {
            // Passed points take the selected colour even when the line is hidden.
            mPaint.setColor(mPath.contains(i) ? selected : normal);
            canvas.drawCircle(centerX(i), centerY(i), radius, mPaint);
        }
        if (!mShowLine || mPath.isEmpty()) {
            return;
        }
        mPaint.setColor(selected);
        for (int i = 1; i < mPath.size(); i++) {
            canvas.drawLine(centerX(mPath.get(i - 1)), centerY(mPath.get(i - 1)),
                    centerX(mPath.get(i)), centerY(mPath.get(i)), mPaint);
        }
        int last = mPath.get(mPath.size() - 1);
        // After up or cancel the path is empty, so no line is left pointing to the old finger
        // spot.
        canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mPaint);
    }
}
