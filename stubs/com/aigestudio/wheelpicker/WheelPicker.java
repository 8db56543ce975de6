/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no registry here serves: a vertical wheel that
 * shows the items given to setData, the chosen one in the middle band; dragging up or down turns it one item per
 * row height, and getCurrentItemPosition tells the chosen item.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private List<?> mData = new ArrayList<>();
    private int mCurrentPosition;
    private int mDownPosition;
    private float mDownY;
    /** How far the chosen item is drawn off the middle while dragging. */
    private float mOffset;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is fixed at 16sp, and the wheel's layout attributes are never read, unlike
        // WheelPicker, which takes its item text size and colours from them.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mItemHeight = (int) (mPaint.getTextSize() * 2.5f);
    }

    /**
     * Shows these items (drawn by toString); the chosen position stays where it was if the list still has it.
     */
    public void setData(List data) {
        mData = data;
        mCurrentPosition = Math.max(0, Math.min(mCurrentPosition, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float bandTop = centerY - mItemHeight / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, bandTop, getWidth(), bandTop, mPaint);
        canvas.drawLine(0, bandTop + mItemHeight, getWidth(), bandTop + mItemHeight, mPaint);
        float textShift = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentPosition + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
            canvas.drawText(String.valueOf(mData.get(index)), getWidth() / 2f,
                    centerY + i * mItemHeight + mOffset - textShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownPosition = mCurrentPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                float rows = (mDownY - event.getY()) / mItemHeight;
                mCurrentPosition = Math.max(0, Math.min(mDownPosition + Math.round(rows), mData.size() - 1));
                mOffset = (mCurrentPosition - mDownPosition - rows) * mItemHeight;
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mOffset, mItemHeight / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go only snaps the drawn offset back to the middle, with no fling, unlike
                // WheelPicker, which keeps turning at the finger's speed and then settles on an
                // item.
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
