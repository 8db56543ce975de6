/*
 * Supplies rows for the multiple-choice grid filter: each row inflates the
 * optionfilter_item_filter_mutiple_grid layout as a FilterMultipleGridItemView and pairs it with a
 * new FilterMultipleGridController. viewType is ignored in both factory methods, so every row uses
 * the same view and controller type.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.adapter;

import android.view.ViewGroup;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.view.OptionFilterLayout.list.controller.FilterMultipleGridController;
import com.jd.framework.base.view.OptionFilterLayout.list.view.FilterMultipleGridItemView;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.utils.ViewUtils;

public class FilterMultipleGridAdapter extends BaseFilterAdapter<FilterItemModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        return (FilterMultipleGridItemView) ViewUtils.newLayoutInstance(parent, R.layout.optionfilter_item_filter_mutiple_grid);
    }

    @Override
    protected BaseController newController(int viewType) {
        return new FilterMultipleGridController();
    }
}
