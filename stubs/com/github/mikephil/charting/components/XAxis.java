/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves here:
 * the chart's x axis; the label position is accepted and not applied.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setPosition(XAxisPosition position) {
    }
}
