/*
 * Binds one filter option to a single-column list row. It shows a check button and blue text when
 * the option's id matches the current tab's selected item, and black text with no check otherwise.
 * A tap on the whole row records the option as the tab's selection and notifies the filter owned
 * by the adapter.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.controller;

import android.view.View;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.view.OptionFilterLayout.list.adapter.FilterSingleListAdapter;
import com.jd.framework.base.view.OptionFilterLayout.list.view.FilterSingleListItemView;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;

/**
 * @Description: 筛选listview中单项的实现控制器
 */
public class FilterSingleListController extends BaseController<FilterSingleListItemView, FilterItemModel> {

    @Override
    public void bind(FilterSingleListItemView itemView, final FilterItemModel model) {
        // Captured by the click listener. A null model skips the selected style at bind time,
        // and a click is then ignored.
        final FilterTabModel currentFilterModel = ((FilterSingleListAdapter) getAdapter()).getFilter().getFilterData().getCurrentModel();
        // The name is set before styling. The row's view state depends only on this model and the
        // current selection.
        itemView.getTvNameFilterSingleItem().setText(model.getItemName());
        //初始化样式，全部不选中
        itemView.getBtnCheckedFilterSingleItem().setVisibility(View.GONE);
        itemView.getTvNameFilterSingleItem().setTextColor(getAdapter().getFragment().getActivity().getResources().getColor(R.color.black));
        //选中的项，设置选中样式
        if (currentFilterModel != null
                && currentFilterModel.getSelectedItem() != null &&
                model.getItemId().equals(currentFilterModel.getSelectedItem().getItemId())) {
            itemView.getBtnCheckedFilterSingleItem().setVisibility(View.VISIBLE);
            itemView.getTvNameFilterSingleItem().setTextColor(getAdapter().getFragment().getActivity().getResources().getColor(R.color.blue_light));
        }
        // The listener is set on the whole row, not on the check button, so a tap anywhere selects
        // the item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentFilterModel == null) {
                    return;
                }
                // The selection is replaced before onFilterItemClicked runs, so the filter reads
                // the new item when it reacts.
                currentFilterModel.setSelectedItem(model);
                ((FilterSingleListAdapter) getAdapter()).getFilter().onFilterItemClicked();
            }
        });
    }
}
