/*
 * Adapter for a list of search types that shows each type's name, with an icon marking the
 * selected one. select keeps exactly one entry selected.
 */
package com.jd.jdmerchants.ui.common.search.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel;

import java.util.List;

public class SearchTypeAdapter extends BaseQuickAdapter<SearchTypeModel, BaseViewHolder> {

    public SearchTypeAdapter(int layoutResId, @Nullable List<SearchTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTypeModel item) {
        helper.setText(R.id.tv_item_search_order_indicator, item.getName());
        helper.setVisible(R.id.img_item_search_order_icon, item.isSelected());
        // Clicks are registered on the row container, so the host receives them as child clicks,
        // not item clicks.
        helper.addOnClickListener(R.id.item_container_filter_search);
    }

    /**
     * Marks only the given index as selected. A position outside 0..size-1 clears every selection,
     * for example -1 leaves nothing selected. The whole list is then redrawn.
     */
    public void select(int position) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                getData().get(i).setSelected(true);
            } else {
                getData().get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
