/*
 * Maps DeductionContainerModel items to list rows. newView inflates item_solving_refund_deduction
 * and newController supplies a new controller for each row. The view-type argument i is never
 * read, so all rows share one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.SolvingRefundDeductionController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDeductionView;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionContainerModel;

/**
 * 解决退款-扣款信息适配器
 */
public class SolvingRefundDeductionAdapter extends BaseAdapter<DeductionContainerModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The layout root must be a SolvingRefundDeductionView, or this cast throws
        // ClassCastException.
        return (SolvingRefundDeductionView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_solving_refund_deduction);
    }

    @Override
    protected BaseController newController(int i) {
        // A fresh controller per call; none is shared across rows.
        return new SolvingRefundDeductionController();
    }
}
