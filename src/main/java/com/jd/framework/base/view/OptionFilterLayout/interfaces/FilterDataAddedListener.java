/*
 * Callback reporting, as an int, how many filter items were added.
 */
package com.jd.framework.base.view.OptionFilterLayout.interfaces;

public interface FilterDataAddedListener {
    public void onFilterDataAdded(int addedItemCount);
}
