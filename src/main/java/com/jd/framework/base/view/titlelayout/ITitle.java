/*
 * Lets BaseTitleActivity drive any title bar through one set of calls. Visibility arguments are
 * View visibility constants, and setVisibility matches View's own method, so a View subclass
 * implements it without extra code.
 */
package com.jd.framework.base.view.titlelayout;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The title bar of BaseTitleActivity: a left view (back icon and text), the title and a right view
 * (text, icon and an extra icon). Colours are given as colour resource ids.
 */
public interface ITitle {

    void setVisibility(int visibility);

    /**
     * Height in pixels; DefaultTitle adds the status bar padding on top of it.
     */
    void setupTitleBarHeight(int height);

    void setTitleText(String text);

    void setTitleTextColor(int colorResId);

    void setDividerVisibility(int visibility);

    void setLeftViewVisibility(int visibility);

    void setLeftViewClickListener(View.OnClickListener listener);

    void setLeftDrawable(Drawable drawable);

    void setLeftDrawableVisibility(int visibility);

    void setLeftText(String text);

    void setLeftTextColor(int colorResId);

    void setLeftTextVisibility(int visibility);

    void setRightViewVisibility(int visibility);

    void setRightText(String text);

    void setRightTextColor(int colorResId);

    void setRightTextClickListener(View.OnClickListener listener);

    void setRightDrawable(Drawable drawable);

    Drawable getRightDrawable();

    void setRightDrawableClickListener(View.OnClickListener listener);

    void setRightExtDrawable(Drawable drawable);

    void setRightExtDrawableClickListener(View.OnClickListener listener);
}
