/*
 * Base adapter that keeps a reference to the owning OptionFilterLayout so subclasses can reach it
 * through getFilter; it stays null until setFilter is called.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.adapter;

import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;

public abstract class BaseFilterAdapter<M> extends BaseAdapter<M> {
    public OptionFilterLayout mFilter;

    public OptionFilterLayout getFilter() {
        return mFilter;
    }

    public void setFilter(OptionFilterLayout filter) {
        this.mFilter = filter;
    }
}
