/*
 * Adapts the nested PendingDetailModel.Commodity type, not the whole PendingDetailModel, into list
 * rows. newView inflates item_pending_detail_product_list and newController pairs each row with a
 * new controller. viewType is unused, so all rows share one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.PendingDetailProductListController;
import com.jd.jdmerchants.list.view.aftersale.PendingDetailProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;

/**
 * 商品列表的适配器
 */
public class PendingDetailProductListAdapter extends BaseAdapter<PendingDetailModel.Commodity> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // If the inflated root is not a PendingDetailProductListItemView, this cast throws
        // ClassCastException. Keep the layout and this type in step.
        return (PendingDetailProductListItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_pending_detail_product_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        // A new instance per call, so no controller state leaks between rows.
        return new PendingDetailProductListController();
    }
}
