/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves here:
 * the line chart view. It keeps the data it is given (a run reads the entries through getData())
 * and draws each data set as a plain polyline in its colour; the description, marker, selection
 * listener, zoom and scale settings are accepted and not applied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
    }

    public void setMarker(MarkerView marker) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Only the left axis minimum shapes the y range here, with none of the 10% top and bottom
        // spacing the library's axes add by default, so the extreme points sit on the stroke
        // padding.
        if (axisLeft.hasAxisMinimum()) {
            minY = axisLeft.getAxisMinimum();
        }
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        float pad = linePaint.getStrokeWidth() * 2;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        for (LineDataSet set : data.getDataSets()) {
            linePaint.setColor(set.getColor());
            List<Entry> values = set.getValues();
            // Only segments are drawn, with none of the point circles the library draws by
            // default, so a data set with one entry shows nothing.
            for (int i = 1; i < values.size(); i++) {
                Entry a = values.get(i - 1);
                Entry b = values.get(i);
                canvas.drawLine(pad + (a.getX() - minX) / spanX * width, pad + height - (a.getY() - minY) / spanY * height,
                        pad + (b.getX() - minX) / spanX * width, pad + height - (b.getY() - minY) / spanY * height, linePaint);
            }
        }
    }
}
