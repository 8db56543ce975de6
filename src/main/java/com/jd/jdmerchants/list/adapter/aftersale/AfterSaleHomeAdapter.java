/*
 * Supplies list rows for AfterSaleHomeModel items through two hooks of the base adapter. newView
 * inflates item_after_sale_home as the row view, and newController builds the controller that
 * pairs with it. Neither hook reads viewType, so every row uses one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.AfterSaleHomeController;
import com.jd.jdmerchants.list.view.aftersale.AfterSaleHomeView;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleHomeModel;

/**
 * 售后列表数据的适配器
 */
public class AfterSaleHomeAdapter extends BaseAdapter<AfterSaleHomeModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the layout's root is an AfterSaleHomeView, so
        // the XML root and this type must change together.
        return (AfterSaleHomeView) ViewUtils.newLayoutInstance(parent, R.layout.item_after_sale_home);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Each call returns a fresh controller; nothing is cached or shared between rows.
        return new AfterSaleHomeController();
    }
}
