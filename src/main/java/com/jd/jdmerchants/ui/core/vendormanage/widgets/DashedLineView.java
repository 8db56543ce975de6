/*
 * Custom view that draws one vertical dashed line down its horizontal centre, from the top edge to
 * the bottom edge. init configures a single anti-aliased stroke paint and a reusable path; onDraw
 * rebuilds the path from the current size on every draw.
 */
package com.jd.jdmerchants.ui.core.vendormanage.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.jd.jdmerchants.R;

/**
 * 竖直虚线
 */

public class DashedLineView extends View {

    private Paint mPaint;
    private Path mPath;

    public DashedLineView(Context context) {
        super(context);
        init();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.font_black));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8f);
        // Dash pattern: 12 px drawn, then a 6 px gap, starting at phase 0, drawn with the 8 px
        // stroke set above.
        PathEffect effects = new DashPathEffect(new float[]{12, 6}, 0);
        mPaint.setPathEffect(effects);

        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division, so a width of 9 gives x = 4. Resetting the path first stops each frame
        // from appending another segment to the last one.
        int x = getWidth() / 2;
        mPath.reset();
        mPath.moveTo(x, 0);
        mPath.lineTo(x, getHeight());
        canvas.drawPath(mPath, mPaint);
    }
}
