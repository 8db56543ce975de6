/*
 * Fills one track record view with the execute time, description and executor from the model. A
 * null model leaves the view unchanged.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.TrackOrderDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.TrackOrderDetailModel;

/**
 * 轨迹详情的控制器，负责将数据渲染至上层视图
 */
public class TrackOrderDetailController extends BaseController<TrackOrderDetailView, TrackOrderDetailModel>{

    @Override
    public void bind(final TrackOrderDetailView view, TrackOrderDetailModel data) {

        if (data == null) return;

        view.getTvExecuteTime().setText(data.getExecuteTime());
        view.getTvExecuteDesc().setText(data.getExecuteDesc());
        view.getTvExecutor().setText(data.getExecutor());

    }
}
