/*
 * Copies ten text fields of an online refund detail into matching text views. They cover the sub
 * and main numbers, state, order number, refund type and amount, card, bank and branch, and apply
 * time.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.RefundDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDetailModel;

/**
 * 在线退款详情的控制器，负责将数据渲染至上层视图
 */
public class RefundDetailController extends BaseController<RefundDetailView, RefundDetailModel>{

    @Override
    public void bind(RefundDetailView view, RefundDetailModel data) {

        // A null model returns before any setText, leaving the view's earlier text in place.
        if (data == null) return;

        view.getTvSubNo().setText(data.getSubNo());
        view.getTvMainNo().setText(data.getMainNo());
        view.getTvCurrentState().setText(data.getCurrentState());
        view.getTvOrderNo().setText(data.getOrderNo());
        view.getTvRefundType().setText(data.getRefundType());
        view.getTvRefundValue().setText(data.getRefundValue());
        view.getTvCardNo().setText(data.getCardNo());
        view.getTvBankName().setText(data.getBankName());
        view.getTvBranchName().setText(data.getBranchName());
        view.getTvApplyTime().setText(data.getApplyTime());

    }
}
