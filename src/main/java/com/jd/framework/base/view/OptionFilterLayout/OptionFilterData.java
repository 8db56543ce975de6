/*
 * Holds the state of a tab filter bar: a fixed four-slot array of tab models, how many slots are
 * in use, and which tab is open (-1 for none). Lookups scan only the used slots.
 */
package com.jd.framework.base.view.OptionFilterLayout;

import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;

public class OptionFilterData extends BaseModel {
    /**
     * The array never grows, so the size passed to setFilterSize must stay at most four.
     */
    private FilterTabModel[] mFilterModelArray = new FilterTabModel[4];
    private int mFilterSize = 0;
    private int mExpandedIndex = -1;//已点开的菜单位置，没有则为-1

    public OptionFilterData() {

    }

    public FilterTabModel[] getFilterModelArray() {
        return mFilterModelArray;
    }

    public int getFilterSize() {
        return mFilterSize;
    }

    public int getExpandedIndex() {
        return mExpandedIndex;
    }

    public void setFilterSize(int size) {
        this.mFilterSize = size;
    }

    public void setExpandedIndex(int expandedIndex) {
        this.mExpandedIndex = expandedIndex;
    }

    /**
     * Returns the first used slot holding the time-select filter, or -1 when none matches or the
     * size is zero.
     */
    public int getTimeSelectFilterIndex() {
        for (int i = 0; i < mFilterSize; i++) {
            // item type 3 marks the time selection filter
            if (mFilterModelArray[i].getItemType() == FilterTabModel.FILTER_TYPE_TIME_SELECT) {
                return i;
            }
        }
        return -1;
    }

    public FilterTabModel getCurrentModel() {
        // Requires an open tab; at -1 this throws ArrayIndexOutOfBoundsException.
        return mFilterModelArray[mExpandedIndex];
    }

}
