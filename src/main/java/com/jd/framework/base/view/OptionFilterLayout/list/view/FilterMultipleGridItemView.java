/*
 * Grid cell view for a multi-column filter, wrapping a single button that
 * FilterMultipleGridController fills and styles. It is meant to be inflated from a layout that
 * contains the button id.
 */
package com.jd.framework.base.view.OptionFilterLayout.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jd.framework.R;
import com.jd.framework.base.list.BaseView;

/**
 * @Description: 多列筛选的项
 */
public class FilterMultipleGridItemView extends RelativeLayout implements BaseView {

    /**
     * Null until onFinishInflate runs. Neither constructor looks it up.
     */
    Button btnNameFilterMultipleItem;

    public FilterMultipleGridItemView(Context context) {
        super(context);
    }

    public FilterMultipleGridItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The button is found only after the children are inflated. Creating this view in code
        // without that layout leaves the getter returning null.
        btnNameFilterMultipleItem = (Button) findViewById(R.id.btn_name_filter_mutiple_item);
    }

    public Button getBtnNameFilterMultipleItem() {
        return btnNameFilterMultipleItem;
    }

    @Override
    public View getView() {
        return this;
    }
}
