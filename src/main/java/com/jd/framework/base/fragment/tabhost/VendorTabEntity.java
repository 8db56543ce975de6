/*
 * Serves a title fixed at construction and 0 for both the selected and the unselected icon, so the
 * icon getters never differ by state.
 */
package com.jd.framework.base.fragment.tabhost;

import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab.
 */
public class VendorTabEntity implements CustomTabEntity {
    private String title;

    public VendorTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
