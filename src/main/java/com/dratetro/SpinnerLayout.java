/*
 * Builds a filter bar of equal-width tabs over a shaded container, and keeps two parallel lists,
 * footers and tabs, whose positions match. Footers arrive through onFinishInflate or
 * addFooterView, and insertFooterView moves each one into the container, hidden, and makes its
 * tab. A tab click goes to showFooter, which hides any open footer; openFooter then caps the new
 * footer's height and slides it down. back and its title variants close it. mShowingIndex, -1 when
 * closed, is the state that every open and close path reads and resets.
 */
package com.dratetro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetro.footer.BaseSpinnerFooter;
import com.dratetro.spinnerlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条: a bar of tabs on top, one tab per footer; a click on a tab opens its footer under the bar
 * over a shade (or closes it when it is open), a click on another tab switches to that footer.
 * <p>
 * Lay it over the area the footers open into (e.g. match_parent over the list, the list taking a
 * top margin of the bar height): footers written inside it in a layout join it in their order,
 * others join by addFooterView. A footer's tab shows the footer's title, or else the entry of
 * filter_titles at its position.
 */
public class SpinnerLayout extends RelativeLayout {

    /**
     * Length of the slide-down in milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final long ANIMATION_DURATION = 200;

    private final LinearLayout mFilterBar;
    /**
     * Holds the footers, under the bar, over the whole layout; shown only while a footer is open.
     */
    private final RelativeLayout mFooterContainer;
    /**
     * Same order as mTabs: the footer at i belongs to the tab at i, since insertFooterView adds to
     * both at one index.
     */
    private final List<View> mFooters = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Null when filter_titles is not set; a tab whose footer has no title then shows no text.
     */
    private final CharSequence[] mTitles;
    /**
     * Also the top margin of every footer, so footers sit right under the bar.
     */
    private final int mFilterBarHeight;

    /**
     * Position of the open footer in mFooters, or -1 when none is open.
     */
    private int mShowingIndex = -1;
    private boolean mCanceledOnTouchOutside;
    /**
     * The latest slide, kept so hideShowingFooter can cancel it if the footer closes or another
     * one opens mid-slide.
     */
    private ValueAnimator mFooterAnimator;

    public SpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpinnerLayout);
        // The filter_bar_height attribute wins; without it the library's spinner_filter_bar_height
        // dimension is used.
        mFilterBarHeight = ta.getDimensionPixelSize(R.styleable.SpinnerLayout_filter_bar_height,
                getResources().getDimensionPixelSize(R.dimen.spinner_filter_bar_height));
        mTitles = ta.getTextArray(R.styleable.SpinnerLayout_filter_titles);
        ta.recycle();

        mFooterContainer = new RelativeLayout(context);
        mFooterContainer.setBackgroundColor(getResources().getColor(R.color.spinner_footer_shade));
        mFooterContainer.setVisibility(GONE);
        // Setting a listener makes the shade clickable, so while it is shown it takes touches
        // meant for the views below, even when they do not close the footer.
        mFooterContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // a click on the shade, outside the open footer
                if (mCanceledOnTouchOutside) {
                    back();
                }
            }
        });
        // Added before the bar, so the bar draws on top and covers a footer while it slides in
        // from above.
        super.addView(mFooterContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFilterBar = new LinearLayout(context);
        mFilterBar.setOrientation(LinearLayout.HORIZONTAL);
        mFilterBar.setBackgroundColor(getResources().getColor(android.R.color.white));
        super.addView(mFilterBar, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mFilterBarHeight));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Footers are collected first and moved afterwards, because insertFooterView removes each
        // one from this layout and would shift the child indexes during the loop.
        List<View> footers = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFilterBar && child != mFooterContainer) {
                footers.add(child);
            }
        }
        for (View footer : footers) {
            addFooterView(footer);
        }
    }

    /**
     * Adds a footer with a tab after the present ones.
     */
    public void addFooterView(View footer) {
        insertFooterView(mFooters.size(), footer);
    }

    /**
     * Puts the footer, taken from where it stands, under the tab at index; a footer already added
     * stays where it is.
     */
    protected void insertFooterView(int index, View footer) {
        if (mFooters.contains(footer)) {
            return;
        }
        // A view can have only one parent, so it leaves the layout it was inflated into before
        // joining the container.
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        // Past-the-end indexes are clamped: inserting at 99 with two footers appends a third.
        index = Math.min(index, mFooters.size());
        // Width is always full; a height given in the layout is kept (WRAP_CONTENT when there is
        // none), and openFooter caps it later.
        ViewGroup.LayoutParams oldParams = footer.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                oldParams != null ? oldParams.height : LayoutParams.WRAP_CONTENT);
        params.topMargin = mFilterBarHeight;
        // clicks inside the footer must not reach the shade behind it
        footer.setClickable(true);
        footer.setVisibility(GONE);
        mFooters.add(index, footer);
        mFooterContainer.addView(footer, params);

        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(getResources().getColorStateList(R.color.spinner_tab_text));
        // A BaseSpinnerFooter's own title comes first; the filter_titles entry is only a fallback,
        // looked up by the footer's position at insertion.
        String title = footer instanceof BaseSpinnerFooter ? ((BaseSpinnerFooter) footer).getTitle() : null;
        if (title == null && mTitles != null && index < mTitles.length) {
            title = mTitles[index].toString();
        }
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time, not captured, because later insertions
                // before this tab shift it.
                int tabIndex = mTabs.indexOf(tab);
                if (tabIndex == mShowingIndex) {
                    back();
                } else {
                    showFooter(tabIndex);
                }
            }
        });
        mTabs.add(index, tab);
        // Width 0 with weight 1 gives each tab an equal share: three tabs on a 1080 px bar get 360
        // px each.
        mFilterBar.addView(tab, index, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void showFooter(int index) {
        // Only one footer is open at a time: the previous one is hidden and its tab deselected
        // before the new index is set.
        if (mShowingIndex >= 0) {
            hideShowingFooter();
        }
        mShowingIndex = index;
        mTabs.get(index).setSelected(true);
        View footer = mFooters.get(index);
        // The container is shown as well, since back hides it as a whole.
        mFooterContainer.setVisibility(VISIBLE);
        footer.setVisibility(VISIBLE);
        openFooter(footer);
    }

    /**
     * Lays the open footer under the bar and slides it down from behind the bar.
     */
    protected void openFooter(final View footer) {
        LayoutParams params = (LayoutParams) footer.getLayoutParams();
        params.topMargin = mFilterBarHeight;
        int height = measureFooterHeight(footer);
        // A fixed height above the room is cut to it; a negative height (MATCH_PARENT or
        // WRAP_CONTENT) is pinned to the room only when the content fills it. With 1600 px of
        // room, a fixed 2000 becomes 1600 and wrapped content measuring 900 stays wrapped.
        if (params.height > getFooterMaxHeight() || (params.height < 0 && height >= getFooterMaxHeight())) {
            params.height = getFooterMaxHeight();
        }
        footer.setLayoutParams(params);
        // Starts a full footer height above its place, behind the bar, and slides down to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(-height, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                footer.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        startFooterAnimator(animator);
    }

    /**
     * Height the footer takes when shown: its own fixed height, or what its content needs, at most
     * the room the screen leaves under the bar.
     */
    protected int measureFooterHeight(View footer) {
        int maxHeight = getFooterMaxHeight();
        // Layout heights of 0 or more are exact pixels; MATCH_PARENT and WRAP_CONTENT are negative
        // and fall through to measuring.
        int fixedHeight = footer.getLayoutParams().height;
        if (fixedHeight >= 0) {
            return Math.min(fixedHeight, maxHeight);
        }
        // Before the first layout the width is still 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // AT_MOST caps the content at the room left, so content needing 2400 px in 1600 px of room
        // measures at most 1600.
        footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        return footer.getMeasuredHeight();
    }

    private int getFooterMaxHeight() {
        // Screen height minus the configured top padding and the bar: 1920 - 200 - 120 = 1600 px.
        return getResources().getDisplayMetrics().heightPixels
                - (int) SpinnerConfig.getInstance().getWindowPaddingTop() - mFilterBarHeight;
    }

    protected void startFooterAnimator(ValueAnimator animator) {
        mFooterAnimator = animator;
        animator.setDuration(ANIMATION_DURATION);
        animator.start();
    }

    private void hideShowingFooter() {
        // A running slide is stopped first, or it would keep moving a footer that is already
        // hidden.
        if (mFooterAnimator != null) {
            mFooterAnimator.cancel();
            mFooterAnimator = null;
        }
        // Needs mShowingIndex to be 0 or more; both callers check this first.
        View footer = mFooters.get(mShowingIndex);
        // Reset so a cancelled slide leaves no offset behind.
        footer.setTranslationY(0);
        footer.setVisibility(GONE);
        mTabs.get(mShowingIndex).setSelected(false);
    }

    /**
     * Closes the open footer.
     */
    public void back() {
        // Already closed: without this return, hideShowingFooter would read index -1.
        if (mShowingIndex < 0) {
            return;
        }
        // Runs before the index is cleared, because it reads mShowingIndex to find the footer and
        // its tab.
        hideShowingFooter();
        mShowingIndex = -1;
        mFooterContainer.setVisibility(GONE);
    }

    /**
     * Closes the open footer and shows the title on its tab.
     */
    public void back(String title) {
        if (mShowingIndex >= 0) {
            // The title is set before back, which resets mShowingIndex to -1.
            showFooterTitle(mShowingIndex, title);
        }
        back();
    }

    /**
     * Closes the open footer and shows the title on the tab at index.
     */
    public void back(int index, String title) {
        // index must be a valid tab position or ArrayList.get throws; the title is set even when
        // nothing is open.
        showFooterTitle(index, title);
        back();
    }

    public void showFooterTitle(int index, String title) {
        // Changes only the tab text; the footer's getTitle keeps its value.
        mTabs.get(index).setText(title);
    }

    public boolean isShowing() {
        return mShowingIndex >= 0;
    }

    /**
     * Whether a click on the shade outside the open footer closes it.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public int getFilterBarHeight() {
        return mFilterBarHeight;
    }
}
