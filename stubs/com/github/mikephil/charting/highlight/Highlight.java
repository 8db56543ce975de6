/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves here:
 * the selected point handed to the marker and the selection listener.
 */
package com.github.mikephil.charting.highlight;

/**
 * Holds no position or data set index, unlike the library's Highlight.
 */
public class Highlight {
}
