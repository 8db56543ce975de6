/*
 * Copies eleven text fields of a follow-up detail model into matching text views. They run from
 * the ids and current state, through both review stages, to execution.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.FollowOrderDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.FollowOrderDetailModel;

/**
 * 跟踪详情的控制器，负责将数据渲染至上层视图
 */
public class FollowOrderDetailController extends BaseController<FollowOrderDetailView, FollowOrderDetailModel>{

    @Override
    public void bind(FollowOrderDetailView view, FollowOrderDetailModel data) {

        // A null model leaves every text view as it was, so a reused view keeps the previous
        // item's text.
        if (data == null) return;

        view.getTvServiceId().setText(data.getServiceId());
        // The model's order number feeds the view's order id text. This is the one place here
        // where the model and view names differ.
        view.getTvOrderId().setText(data.getOrderNo());
        view.getTvCurrentState().setText(data.getCurrState());
        view.getTvWareId().setText(data.getWareId());
        view.getTvFirstReviewReason().setText(data.getFirstReviewReason());
        view.getTvSecondReviewReason().setText(data.getSecondReviewReason());
        view.getTvReviewResult().setText(data.getReviewResult());
        view.getTvReviewer().setText(data.getReviewer());
        view.getTvReviewTime().setText(data.getReviewTime());
        view.getTvExecutor().setText(data.getExecutor());
        view.getTvExecuteTime().setText(data.getExecuteTime());

    }
}
