/*
 * Row view for a single-column filter list, exposing the name text and the check button that
 * FilterSingleListController updates. Both children are looked up once the view's layout finishes
 * inflating.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseView;

/**
 * @Description: listview中一列的筛选项
 */
public class FilterSingleListItemView extends RelativeLayout implements BaseView {

    /**
     * Holds the option name, which is recolored black or blue_light by selection.
     */
    TextView tvNameFilterSingleItem;

    /**
     * Shown only for the selected row and hidden otherwise by the controller.
     */
    Button btnCheckedFilterSingleItem;

    public FilterSingleListItemView(Context context) {
        super(context);
    }

    public FilterSingleListItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups depend on the inflated layout containing these ids. Before this runs, or if
        // an id is absent, the getters return null.
        tvNameFilterSingleItem = (TextView) findViewById(R.id.tv_name_filter_single);
        btnCheckedFilterSingleItem = (Button) findViewById(R.id.btn_checked_filter_single);
    }

    public TextView getTvNameFilterSingleItem() {
        return tvNameFilterSingleItem;
    }

    public Button getBtnCheckedFilterSingleItem() {
        return btnCheckedFilterSingleItem;
    }

    @Override
    public View getView() {
        return this;
    }
}
