/*
 * Fills one refund payment line with its name and value text. A null model returns early, so the
 * view keeps its earlier text.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundPaymentView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPaymentModel;

/**
 * 总退款的控制器，负责将数据渲染至上层视图
 */
public class SolvingRefundPaymentController extends BaseController<SolvingRefundPaymentView, SolvingRefundPaymentModel> {

    @Override
    public void bind(SolvingRefundPaymentView view, SolvingRefundPaymentModel data) {

        if (data == null) {
            return;
        }

        view.getTvPaymentName().setText(data.getPaymentName());
        view.getTvPaymentValue().setText(data.getPaymentValue());

    }

}
