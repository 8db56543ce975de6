/*
 * Copies a returned commodity's name, number, type and count into one detail view, and does
 * nothing when the model is null.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;

/**
 * 商品退货详情的控制器，负责将数据渲染至上层视图
 */
public class SolvingRefundDetailController extends BaseController<SolvingRefundDetailView, SolvingRefundGoodsDetailModel> {

    @Override
    public void bind(SolvingRefundDetailView view, SolvingRefundGoodsDetailModel data) {

        // Returning here before any setText means a reused view keeps the previous item's values.
        if (data == null) {
            return;
        }

        view.getTvCommodityName().setText(data.getCommodityName());
        view.getTvCommodityNo().setText(data.getCommodityNo());
        view.getTvCommodityType().setText(data.getCommodityType());
        view.getTvCommodityNum().setText(data.getCommodityNum());

    }

}
