/*
 * Fills one row of the pending-check product list from a commodity model. Name and number always
 * show, and the adapter's operation id decides whether the row shows the item count or the item
 * type. The adapter must be a PlanCheckProductListAdapter, because it is cast to that type to read
 * the id.
 */
package com.jd.jdmerchants.list.controller;

import android.view.View;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.adapter.PlanCheckProductListAdapter;
import com.jd.jdmerchants.list.view.PlanCheckProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;

/**
 * 待检商品列表的控制器，负责将数据渲染至上层视图
 */
public class PlanCheckProductListController extends BaseController<PlanCheckProductListItemView,ASOperationExistsInfoModel.Commodity> {

    @Override
    public void bind(PlanCheckProductListItemView view, ASOperationExistsInfoModel.Commodity data) {

        view.getTvProductName().setText(data.getCommodityname());
        view.getTvProductId().setText(data.getCommodityno());

        // 操作类型为14时显示件数，其他流程显示类型
        if ("14".equals(((PlanCheckProductListAdapter)getAdapter()).getOperationId())){

            // Count and type rows are toggled both ways on every bind, so a reused row does not
            // keep the visibility set by the other branch.
            view.getLlProductCount().setVisibility(View.VISIBLE);
            view.getLlProductType().setVisibility(View.GONE);
            view.getTvProductCount().setText(data.getCommoditynum());

        }else {

            view.getLlProductCount().setVisibility(View.GONE);
            view.getLlProductType().setVisibility(View.VISIBLE);
            view.getTvProductType().setText(data.getCommoditytype());

        }

    }

}
