/*
 * Helper that adapters use to build item views from a layout id.
 */
package com.jd.framework.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Inflates a row layout with the parent's layout params, not attached to it.
     */
    public static View newLayoutInstance(ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false applies the root's layout_ attributes, and
        // the caller, usually a list, attaches the view later.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
