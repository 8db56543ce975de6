/*
 * Maps SolvingRefundGoodsDetailModel items to list rows. newView inflates
 * item_solving_refund_detail and newController pairs each row with a new controller. The view-type
 * argument i is ignored, so there is only one row kind.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.SolvingRefundDetailController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;

/**
 * 解决退款商品详情数据的适配器
 */
public class SolvingRefundDetailAdapter extends BaseAdapter<SolvingRefundGoodsDetailModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // This cast throws ClassCastException if the inflated root is not a
        // SolvingRefundDetailView.
        return (SolvingRefundDetailView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_solving_refund_detail);
    }

    @Override
    protected BaseController newController(int i) {
        // Each call returns a separate controller instance.
        return new SolvingRefundDetailController();
    }
}
