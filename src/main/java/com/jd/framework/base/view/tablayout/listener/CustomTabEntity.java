/*
 * Supplies the title and the selected and unselected icon resource ids of one tab.
 */
package com.jd.framework.base.view.tablayout.listener;

/**
 * One tab of CommonTabLayout: its title and its icons (drawable ids, 0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
