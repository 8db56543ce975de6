/*
 * A RelativeLayout that caps its measured height the same way as its linear counterpart. A
 * screen-height ratio, optionally lowered by a fixed XML dimension, is resolved once at
 * construction into a pixel cap. onMeasure then shrinks any larger incoming height to that cap.
 * getMaxHeight exposes the resolved cap for other code to size against.
 */
package com.jd.framework.base.view.OptionFilterLayout.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jd.framework.R;

public class MaxHeightRelativeLayout extends RelativeLayout {

    /**
     * Default ratio of sixty percent of the screen, kept when the ratio attribute is absent or the
     * one-argument constructor is used.
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    /**
     * A zero or negative value means the cap comes from the ratio alone.
     */
    private static final float DEFAULT_MAX_HEIGHT = 0;

    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightRelativeLayout(Context context) {
        super(context);
        init();
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    /**
     * Reads only the attributes that are actually set, leaving defaults in place for the rest. The
     * TypedArray is then recycled.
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
     * Resolves the final cap once. The result is the ratio times the screen height, or the smaller
     * of that and the dimen. For example, a 2000 px screen with ratio 0.6 and dimen 1400 gives
     * min(1400, 1200) = 1200.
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
        // In every mode, a size above the cap is cut to the cap's integer part and the mode is
        // unchanged. A size of 900 with a cap of 1200 stays 900.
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
        // LinearLayout and RelativeLayout both pass this rebuilt spec to their superclass, so
        // children see the capped height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the cap already resolved by init in pixels, not the raw attribute value.
     */
    public float getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * Reads the default display's pixel height, sampled only once during construction.
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }
}
