/*
 * Shows PendingDetailAdviceModel items through the general AfterSaleRemarkListItemView and
 * AfterSaleRemarkListController, which come from outside the aftersale package. Every row inflates
 * item_aftersale_remark_list, whatever viewType is. The view, the layout and the controller must
 * therefore all fit this model.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.AfterSaleRemarkListController;
import com.jd.jdmerchants.list.view.AfterSaleRemarkListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailAdviceModel;

/**
 * 售后待办详情
 */
public class PengingDetailAdviceListAdapter extends BaseAdapter<PendingDetailAdviceModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The cast requires the layout root to be an AfterSaleRemarkListItemView; any other root
        // throws ClassCastException.
        return (AfterSaleRemarkListItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_aftersale_remark_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Each call creates a separate controller instance.
        return new AfterSaleRemarkListController();
    }
}
