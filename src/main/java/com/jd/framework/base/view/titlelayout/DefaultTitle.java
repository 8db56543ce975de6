/*
 * Builds a title bar in code, with no layout file. The left group holds a back icon and a hidden
 * text, and the title is single-line and centred. The right group holds an extra icon, an icon and
 * a text, all hidden at first, and a hidden 1-pixel divider runs along the bottom. Sizes are given
 * in dp and converted by dp(). Each ITitle setter changes one child: setting a drawable or a text
 * also makes that child visible, and the visibility setters can hide it again.
 */
package com.jd.framework.base.view.titlelayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.R;

/**
 * Default title bar. The left view finishes the activity until another click listener is set; the
 * right icons and text stay hidden until they are given.
 */
public class DefaultTitle extends RelativeLayout implements ITitle {

    private LinearLayout mLeftView;
    private ImageView mIvLeft;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private LinearLayout mRightView;
    private ImageView mIvRightExt;
    private ImageView mIvRight;
    private TextView mTvRight;
    private View mDivider;

    public DefaultTitle(Context context) {
        this(context, null);
    }

    public DefaultTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Colour resource id that init uses for the bar's background.
     */
    public static int getDefaultTitleBackgroundColorId() {
        return R.color.framework_title_background;
    }

    private void init(final Context context) {
        setBackgroundColor(getResources().getColor(getDefaultTitleBackgroundColorId()));
        // Horizontal padding of both side groups, and also the gap between the two right icons.
        int padding = dp(12);

        mLeftView = new LinearLayout(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mIvLeft = new ImageView(context);
        mIvLeft.setImageResource(R.drawable.jdframework_title_default_back);
        mLeftView.addView(mIvLeft, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mTvLeft = new TextView(context);
        mTvLeft.setVisibility(GONE);
        mLeftView.addView(mTvLeft);
        // Default back action: it calls onBackPressed only when the context is an Activity,
        // otherwise the click does nothing; setLeftViewClickListener replaces it.
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        // The side groups fill the bar's height, so their whole height is clickable. The title is
        // centred in the parent however wide the side groups are.
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftView, leftParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, titleParams);

        mRightView = new LinearLayout(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mIvRightExt = new ImageView(context);
        mIvRightExt.setVisibility(GONE);
        // The extra icon is added first, so it sits to the left of mIvRight, which is set off from
        // it by the padding as a left margin.
        mRightView.addView(mIvRightExt, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mIvRight = new ImageView(context);
        mIvRight.setVisibility(GONE);
        LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams(dp(24), dp(24));
        rightIconParams.leftMargin = padding;
        mRightView.addView(mIvRight, rightIconParams);
        mTvRight = new TextView(context);
        mTvRight.setVisibility(GONE);
        mRightView.addView(mTvRight);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightView, rightParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(getResources().getColor(R.color.framework_divider));
        mDivider.setVisibility(GONE);
        // The height is 1 pixel, not dp, so the divider stays a hairline on every density.
        LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    /**
     * Rounds to the nearest pixel for non-negative values: at density 2, dp(12) is 12 * 2 + 0.5 =
     * 24.5, cut to 24; at density 1.5, dp(20) is 30.5, cut to 30.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The bar is drawn under the status bar, so it grows by the status bar's padding.
     */
    @Override
    public void setupTitleBarHeight(int height) {
        // Example: a height of 144 px and a status bar padding of 72 px give a bar 216 px tall
        // whose children are laid out in the lower 144 px.
        int statusBarPadding = (int) getResources().getDimension(R.dimen.status_bar_top_padding);
        ViewGroup.LayoutParams params = getLayoutParams();
        // While the view has no layout params yet, only the top padding is applied and the height
        // stays whatever the parent gives it.
        if (params != null) {
            params.height = height + statusBarPadding;
            setLayoutParams(params);
        }
        setPadding(0, statusBarPadding, 0, 0);
    }

    @Override
    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    @Override
    public void setTitleTextColor(int colorResId) {
        // Takes a colour resource id, not a colour value, and resolves it here.
        mTvTitle.setTextColor(getResources().getColor(colorResId));
    }

    @Override
    public void setDividerVisibility(int visibility) {
        mDivider.setVisibility(visibility);
    }

    @Override
    public void setLeftViewVisibility(int visibility) {
        mLeftView.setVisibility(visibility);
    }

    @Override
    public void setLeftViewClickListener(OnClickListener listener) {
        // Replaces the default back action entirely.
        mLeftView.setOnClickListener(listener);
    }

    @Override
    public void setLeftDrawable(Drawable drawable) {
        // Setting a drawable also shows the icon, even if setLeftDrawableVisibility hid it
        // earlier.
        mIvLeft.setImageDrawable(drawable);
        mIvLeft.setVisibility(VISIBLE);
    }

    @Override
    public void setLeftDrawableVisibility(int visibility) {
        mIvLeft.setVisibility(visibility);
    }

    @Override
    public void setLeftText(String text) {
        mTvLeft.setText(text);
        mTvLeft.setVisibility(VISIBLE);
    }

    @Override
    public void setLeftTextColor(int colorResId) {
        mTvLeft.setTextColor(getResources().getColor(colorResId));
    }

    @Override
    public void setLeftTextVisibility(int visibility) {
        mTvLeft.setVisibility(visibility);
    }

    @Override
    public void setRightViewVisibility(int visibility) {
        // Hides or shows the whole right group, whatever the visibility of its three children.
        mRightView.setVisibility(visibility);
    }

    @Override
    public void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
    }

    @Override
    public void setRightTextColor(int colorResId) {
        mTvRight.setTextColor(getResources().getColor(colorResId));
    }

    public void setRightTextSize(float size) {
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextClickable(boolean clickable) {
        // Disabling also puts the text in its disabled state, which drives any state-dependent
        // text colour. View.setOnClickListener makes a view clickable again, so call this after
        // setRightTextClickListener.
        mTvRight.setClickable(clickable);
        mTvRight.setEnabled(clickable);
    }

    @Override
    public void setRightTextClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    @Override
    public void setRightDrawable(Drawable drawable) {
        mIvRight.setImageDrawable(drawable);
        mIvRight.setVisibility(VISIBLE);
    }

    @Override
    public Drawable getRightDrawable() {
        // Returns whatever setRightDrawable last set, or null if it was never called, whether or
        // not the icon is visible.
        return mIvRight.getDrawable();
    }

    @Override
    public void setRightDrawableClickListener(OnClickListener listener) {
        // A GONE view receives no clicks, so the drawable must also be set for this listener to
        // fire.
        mIvRight.setOnClickListener(listener);
    }

    @Override
    public void setRightExtDrawable(Drawable drawable) {
        mIvRightExt.setImageDrawable(drawable);
        mIvRightExt.setVisibility(VISIBLE);
    }

    @Override
    public void setRightExtDrawableClickListener(OnClickListener listener) {
        mIvRightExt.setOnClickListener(listener);
    }
}
