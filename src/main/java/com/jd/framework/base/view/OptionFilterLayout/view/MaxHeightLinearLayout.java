/*
 * A LinearLayout whose measured height is capped. The cap is a ratio of the screen height,
 * optionally lowered further by a fixed dimension taken from XML attributes. The constructors read
 * the attributes first, then compute the final pixel cap once. onMeasure rewrites the incoming
 * height spec to respect that cap. The cap is fixed at construction and is not recomputed
 * afterward.
 */
package com.jd.framework.base.view.OptionFilterLayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jd.framework.R;

public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Sixty percent of the screen height, used when no ratio attribute is given. That includes the
     * one-argument constructor, which skips attribute reading.
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    /**
     * Zero means no fixed height was given, and init then uses the ratio alone.
     */
    private static final float DEFAULT_MAX_HEIGHT = 0;

    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightLinearLayout(Context context) {
        super(context);
        init();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * Only attributes present in XML are visited, so an absent attribute leaves its field at the
     * default. The TypedArray is recycled once the loop finishes.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);
        int indexCount = ta.getIndexCount();
        int attr;
        for (int i = 0; i < indexCount; i++) {
            attr = ta.getIndex(i);
            if (attr == R.styleable.MaxHeightLayout_MaxHeightRatio) {
                mMaxRatio = ta.getFloat(attr, DEFAULT_MAX_RATIO);
            } else if (attr == R.styleable.MaxHeightLayout_MaxHeightDimen) {
                mMaxHeight = ta.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        ta.recycle();
    }

    /**
     * Must run after initAttrs, which it follows in each constructor. With a 1920 px screen and
     * ratio 0.6, the ratio cap is 1152. A dimen of 800 gives 800, a dimen of 1500 gives 1152, and
     * no dimen gives 1152.
     */
    private void init() {
        if (mMaxHeight <= 0) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is clamped and the mode is kept. For example, AT_MOST 1500 with a 1152 cap
        // becomes AT_MOST 1152, while sizes at or under the cap pass through unchanged.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        if (heightMode == MeasureSpec.AT_MOST && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        // The rebuilt spec goes to the normal LinearLayout measurement, so children are laid out
        // within the capped height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the default display's height in pixels at the moment init runs.
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }
}
