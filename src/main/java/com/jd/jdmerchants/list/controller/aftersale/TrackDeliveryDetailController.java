/*
 * Copies five delivery tracking fields into one waybill detail view: execute type, description,
 * company, executor and time. A null model leaves the view unchanged.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.TrackDeliveryDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryDetailModel;

/**
 * 运单详情的控制器，负责将数据渲染至上层视图
 */
public class TrackDeliveryDetailController extends BaseController<TrackDeliveryDetailView, TrackDeliveryDetailModel>{

    @Override
    public void bind(TrackDeliveryDetailView view, TrackDeliveryDetailModel data) {

        if (data == null) return;

        // The model's execute type goes to the view's executor-type text. The time shown later
        // comes from the model's review time field.
        view.getTvExecutorType().setText(data.getExecuteType());
        view.getTvExecuteDesc().setText(data.getExecuteDesc());
        view.getTvExecuteCompany().setText(data.getExecuteCompany());
        view.getTvExecutor().setText(data.getExecutor());
        view.getTvReviewTime().setText(data.getReviewTime());

    }
}
