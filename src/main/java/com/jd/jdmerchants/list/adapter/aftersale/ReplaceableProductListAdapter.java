/*
 * Renders ReplaceableProductListWrapper.ReplaceableProductModel entries, the nested element type
 * and not the wrapper itself, as list rows. newView inflates item_replaceable_product_list, and
 * newController pairs each row with a new controller. Both hooks ignore viewType, so every row
 * shares one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.ReplaceableProductListController;
import com.jd.jdmerchants.list.view.aftersale.ReplaceableProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ReplaceableProductListWrapper;

/**
 * @Description 可替换商品列表适配器
 */

public class ReplaceableProductListAdapter extends BaseAdapter<ReplaceableProductListWrapper.ReplaceableProductModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The layout root must be a ReplaceableProductListItemView, or this cast throws
        // ClassCastException at row creation.
        return (ReplaceableProductListItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_replaceable_product_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Each call returns its own controller instance, so no state is shared between rows.
        return new ReplaceableProductListController();
    }
}
