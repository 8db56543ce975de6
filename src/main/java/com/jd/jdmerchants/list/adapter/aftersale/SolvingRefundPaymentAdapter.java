/*
 * Maps SolvingRefundPaymentModel items to list rows. newView inflates item_solving_refund_payment
 * and newController creates a controller for each row. The view-type argument i is unused, so
 * every row uses the same layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.SolvingRefundPaymentController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundPaymentView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPaymentModel;

/**
 * 解决退款-付款抬头数据适配器
 */
public class SolvingRefundPaymentAdapter extends BaseAdapter<SolvingRefundPaymentModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The cast throws ClassCastException unless the layout root is a SolvingRefundPaymentView.
        return (SolvingRefundPaymentView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_solving_refund_payment);
    }

    @Override
    protected BaseController newController(int i) {
        // Each call builds a new controller, so rows hold no shared controller state.
        return new SolvingRefundPaymentController();
    }
}
