/*
 * Binds AfterSaleRemarkModel rows through the framework BaseAdapter, which pairs a view with a
 * controller for each row. newView inflates item_aftersale_remark_list, and newController supplies
 * an AfterSaleRemarkListController to fill it.
 */
package com.jd.jdmerchants.list.adapter;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.AfterSaleRemarkListController;
import com.jd.jdmerchants.list.view.AfterSaleRemarkListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleRemarkModel;

public class AfterSaleRemarkListAdapter extends BaseAdapter<AfterSaleRemarkModel> {

    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The cast needs the layout's root to be an AfterSaleRemarkListItemView; otherwise it
        // fails with ClassCastException.
        return (AfterSaleRemarkListItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_aftersale_remark_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        return new AfterSaleRemarkListController();
    }
}
