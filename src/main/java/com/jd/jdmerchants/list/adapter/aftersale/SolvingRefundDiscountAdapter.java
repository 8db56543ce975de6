/*
 * Maps SolvingRefundDiscountModel items to list rows. newView inflates
 * item_solving_refund_discount and newController supplies a new controller for each row. Neither
 * hook reads the view-type argument i, so all rows share one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.SolvingRefundDiscountController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDiscountView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundDiscountModel;

/**
 * 解决退款-优惠信息适配器
 */
public class SolvingRefundDiscountAdapter extends BaseAdapter<SolvingRefundDiscountModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The layout root must be a SolvingRefundDiscountView, or this cast throws
        // ClassCastException.
        return (SolvingRefundDiscountView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_solving_refund_discount);
    }

    @Override
    protected BaseController newController(int i) {
        // A new controller is created on each call and never reused.
        return new SolvingRefundDiscountController();
    }
}
