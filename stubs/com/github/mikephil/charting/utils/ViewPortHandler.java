/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves here:
 * the chart's drawing area, handed to value formatters.
 */
package com.github.mikephil.charting.utils;

/**
 * Holds no chart bounds, unlike the library's ViewPortHandler.
 */
public class ViewPortHandler {
}
