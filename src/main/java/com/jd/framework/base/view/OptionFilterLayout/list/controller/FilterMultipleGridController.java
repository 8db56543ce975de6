/*
 * Binds one filter option to a grid cell button. It fills in the option's name and styles the
 * button as selected or not, by comparing the option's id with the current tab's selected item. On
 * tap, it stores the option as that tab's selection and tells the owning filter. The selected
 * state is read from the adapter's filter data at each bind, so the filter has to rebind to show a
 * new selection.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.controller;

import android.view.View;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.view.OptionFilterLayout.list.adapter.FilterMultipleGridAdapter;
import com.jd.framework.base.view.OptionFilterLayout.list.view.FilterMultipleGridItemView;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;

public class FilterMultipleGridController extends BaseController<FilterMultipleGridItemView, FilterItemModel> {
    @Override
    public void bind(FilterMultipleGridItemView itemView, final FilterItemModel model) {
        // Read once per bind and captured by the click listener below. It may be null, and the
        // selected-style check guards against that.
        final FilterTabModel currentFilterModel = ((FilterMultipleGridAdapter) getAdapter()).getFilter().getFilterData().getCurrentModel();
        itemView.getBtnNameFilterMultipleItem().setText(model.getItemName());
        //设置button字体样式
        if (currentFilterModel != null
                && currentFilterModel.getSelectedItem() != null &&
                model.getItemId().equals(currentFilterModel.getSelectedItem().getItemId())) {
            // A selected button gets white text. Unselected buttons get blue_light when the name
            // equals the literal below, otherwise black.
            itemView.getBtnNameFilterMultipleItem().setSelected(true);
            itemView.getBtnNameFilterMultipleItem().setTextColor(getAdapter().getFragment().getResources().getColor(android.R.color.white));
        } else {
            // Both branches set the selected flag and the color on every bind, so the style
            // depends only on the model bound this time.
            itemView.getBtnNameFilterMultipleItem().setSelected(false);
            if ("全部".equals(model.getItemName())) {
                itemView.getBtnNameFilterMultipleItem().setTextColor(getAdapter().getFragment().getResources().getColor(R.color.blue_light));
            } else {
                itemView.getBtnNameFilterMultipleItem().setTextColor(getAdapter().getFragment().getResources().getColor(R.color.black));
            }
        }
        //设置点击事件
        itemView.getBtnNameFilterMultipleItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped model as the tab's selection. Items are later compared by
                // itemId, not by reference, so a different instance with the same id also shows as
                // selected.
                currentFilterModel.setSelectedItem(model);
                ((FilterMultipleGridAdapter) getAdapter()).getFilter().onFilterItemClicked();
            }
        });
    }
}
