/*
 * Fills one after-sale remark row by copying the model's source, time and content strings into the
 * row view's three text views. There is no null check, so callers must pass a non-null model.
 */
package com.jd.jdmerchants.list.controller;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.AfterSaleRemarkListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailAdviceModel;

/**
 * 售后备注列表的控制器，负责将数据渲染至上层视图
 */
public class AfterSaleRemarkListController extends BaseController<AfterSaleRemarkListItemView, PendingDetailAdviceModel> {

    @Override
    public void bind(AfterSaleRemarkListItemView view, PendingDetailAdviceModel data) {

        view.getTvSource().setText(data.getSource());
        view.getTvTime().setText(data.getTime());
        view.getTvContent().setText(data.getContent());


    }


}
