/*
 * Builds a row of equal-width text tabs from a title array. The current tab gets a blue_light fill
 * with white text, and the others get the reverse. setTabData replaces all children and reapplies
 * the selection; setCurrentTab restyles every child and so relies on every child being a TextView.
 */
package com.jd.framework.base.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.R;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;

/**
 * Segmented control of text tabs; the current one is drawn filled.
 */
public class SegmentTabLayout extends LinearLayout {

    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Every call discards the old tab views, while the listener and the current index are kept.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The previous selection survives when it is still in range, otherwise it falls back to 0:
        // with tab 2 selected and two new titles, tab 0 becomes current.
        setCurrentTab(mCurrentTab < titles.length ? mCurrentTab : 0);
    }

    /**
     * Only restyles; no listener is called, and an out-of-range index leaves every tab unselected.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setBackgroundColor(selected ? getResources().getColor(R.color.blue_light) : 0xFFFFFFFF);
            tab.setTextColor(selected ? 0xFFFFFFFF : getResources().getColor(R.color.blue_light));
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
