/*
 * Turns RefundDetailModel items into list rows. newView inflates item_item_refund_detail as the
 * view, and newController supplies a fresh controller for it. viewType is ignored, so there is one
 * row layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.RefundDetailController;
import com.jd.jdmerchants.list.view.aftersale.RefundDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDetailModel;

/**
 * 描述：接收退款的适配器
 */
public class RefundDetailAdapter extends BaseAdapter<RefundDetailModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless item_item_refund_detail's root is a
        // RefundDetailView.
        return (RefundDetailView) ViewUtils.newLayoutInstance(parent, R.layout.item_item_refund_detail);
    }

    @Override
    protected BaseController newController(int viewType) {
        // A new controller is built per call; none is reused.
        return new RefundDetailController();
    }
}
