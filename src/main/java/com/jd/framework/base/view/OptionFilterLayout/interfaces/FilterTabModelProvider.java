/*
 * Lets an object turn itself into a FilterTabModel for a filter tab.
 */
package com.jd.framework.base.view.OptionFilterLayout.interfaces;

import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;

public interface FilterTabModelProvider {
    FilterTabModel convertToFilterTabModel();
}
