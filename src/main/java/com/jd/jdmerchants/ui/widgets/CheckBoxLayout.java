/*
 * Listeners are set once after inflation, so only children from the layout react to taps, and the
 * listener is called after the boxes are updated.
 */
package com.jd.jdmerchants.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * Row of CheckBoxes used as a rating: tapping the n-th box checks it and every box before it and
 * unchecks the rest, then reports the position (0 for the first box).
 */
public class CheckBoxLayout extends LinearLayout {

    private onSelectedListener mOnSelectedListener;

    public CheckBoxLayout(Context context) {
        super(context);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final so each child's listener keeps its own index.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tapped CheckBox toggles itself before this runs; select then checks it
                    // again, so tapping a checked box keeps it checked.
                    select(position);
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onSelected(v, position);
                    }
                }
            });
        }
    }

    /**
     * The index counts every child, not only CheckBoxes; e.g. with five boxes, tapping the third
     * (position 2) leaves 0 to 2 checked and 3 to 4 unchecked.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CheckBox) {
                ((CheckBox) child).setChecked(i <= position);
            }
        }
    }

    public void setOnSelectedListener(onSelectedListener listener) {
        // Passing null removes the listener; taps still update the boxes.
        mOnSelectedListener = listener;
    }

    public interface onSelectedListener {
        void onSelected(View view, int position);
    }
}
