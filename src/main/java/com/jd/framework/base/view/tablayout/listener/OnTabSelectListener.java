/*
 * Callbacks for a click on a new tab or on the current one.
 */
package com.jd.framework.base.view.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
