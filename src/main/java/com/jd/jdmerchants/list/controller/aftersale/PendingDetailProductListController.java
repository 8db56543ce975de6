/*
 * Fills one product row of the pending-detail list with the commodity's name, number, type and
 * barcode. Callers must pass a non-null commodity, since the first line dereferences it without a
 * check.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.PendingDetailProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;

/**
 * 服务单待处理详情商品列表的控制器，负责将数据渲染至上层视图
 */
public class PendingDetailProductListController extends BaseController<PendingDetailProductListItemView, PendingDetailModel.Commodity> {

    @Override
    public void bind(PendingDetailProductListItemView view, PendingDetailModel.Commodity data) {

        view.getTvProductName().setText(data.getCommodityname());
        view.getTvProductId().setText(data.getCommodityno());
        view.getTvProductType().setText(data.getCommoditytype());
        view.getTvProductBarcode().setText(data.getBarcode());

    }
}
