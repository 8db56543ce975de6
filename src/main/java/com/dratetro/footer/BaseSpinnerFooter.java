/*
 * Keeps one title, set once at construction from code or from the footer_title attribute.
 * SpinnerLayout uses it in preference to filter_titles when it makes this footer's tab. Subclasses
 * supply the content.
 */
package com.dratetro.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dratetro.spinnerlibrary.R;

/**
 * A footer of a SpinnerLayout: it carries the title its tab shows, given to the constructor or,
 * in a layout, by the footer_title attribute.
 */
public abstract class BaseSpinnerFooter extends FrameLayout {

    private String mTitle;

    public BaseSpinnerFooter(Context context, String title) {
        super(context);
        mTitle = title;
    }

    public BaseSpinnerFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseSpinnerFooter);
        // Null when the attribute is absent, which lets filter_titles name the tab.
        mTitle = ta.getString(R.styleable.BaseSpinnerFooter_footer_title);
        ta.recycle();
    }

    public String getTitle() {
        return mTitle;
    }
}
