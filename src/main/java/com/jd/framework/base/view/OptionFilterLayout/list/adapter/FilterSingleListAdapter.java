/*
 * Supplies rows for the single-choice list filter: each row inflates the
 * optionfilter_item_filter_single_list layout as a FilterSingleListItemView and pairs it with a
 * new FilterSingleListController. viewType is ignored in both factory methods, so every row uses
 * the same view and controller type.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.adapter;

import android.view.ViewGroup;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.view.OptionFilterLayout.list.controller.FilterSingleListController;
import com.jd.framework.base.view.OptionFilterLayout.list.view.FilterSingleListItemView;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.utils.ViewUtils;

public class FilterSingleListAdapter extends BaseFilterAdapter<FilterItemModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        return (FilterSingleListItemView) ViewUtils.newLayoutInstance(parent, R.layout.optionfilter_item_filter_single_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        return new FilterSingleListController();
    }
}
