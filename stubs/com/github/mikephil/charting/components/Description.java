/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves here:
 * the chart's description text, which the plain chart never draws.
 */
package com.github.mikephil.charting.components;

public class Description {

    public void setText(String text) {
    }
}
