/*
 * Stand-in for internal.ui.widget.RoundedRectangleImageView of Matisse (com.zhihu.matisse), which no registry here
 * serves: an ImageView (the original rounds its corners; this one draws them square).
 */
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedRectangleImageView extends ImageView {

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
