/*
 * Plain data holder for CustomTabEntity: the title is fixed at construction, and the two icon
 * values can be replaced through setters. The getters return exactly what is stored, so a value
 * put there by a setter is what the tab layout reads on its next redraw.
 */
package com.jd.framework.base.fragment.tabhost;

import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and a selected / unselected icon; the icons may change, then
 * CommonTabLayout.notifyDataSetChanged redraws them.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
