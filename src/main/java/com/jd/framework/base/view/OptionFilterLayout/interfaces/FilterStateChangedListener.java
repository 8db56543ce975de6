/*
 * Callbacks for filter collapse, with a reload flag, and expansion, with the tab index.
 */
package com.jd.framework.base.view.OptionFilterLayout.interfaces;

public interface FilterStateChangedListener {
    //当筛选器收缩时的回调
    public void onFilterCollapsed(boolean needToLoadData);

    //当筛选器展开时的回调
    public void onFilterExpanded(int expandFilterIndex);
}
