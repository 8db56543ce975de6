/*
 * Turns the province list of purchase orders into a multi-column filter tab for the option filter
 * layout, with each item pairing a province id and its name. The list field has no
 * @SerializedName, so with Gson's default naming it reads the key poprovincelist; renaming the
 * field would stop it from being filled. getTotalNum always returns 0, and toString prints the
 * list through the list's own toString.
 */
package com.jd.jdmerchants.model.response.purchase.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderCityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单城市列表ListWrapper
 */

public class PurchaseOrderCityListWrapper extends BaseListWrapper<PurchaseOrderCityModel> implements FilterTabModelProvider {


    private List<PurchaseOrderCityModel> poprovincelist;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<PurchaseOrderCityModel> getDataList() {
        return poprovincelist;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText("订购城市");
        model.setItemType(FilterTabModel.FILTER_TYPE_MULTI_COLUMN);
        List<FilterItemModel> dataList = new ArrayList<>();
        List<PurchaseOrderCityModel> sourceList = getDataList();
        // Items keep the response order. A null list, left when the key is missing, makes this
        // loop throw NullPointerException.
        for (PurchaseOrderCityModel purchaseOrderCityModel : sourceList) {
            FilterItemModel filterItemModel = new FilterItemModel(
                    purchaseOrderCityModel.getPoProvinceId(),
                    purchaseOrderCityModel.getPoProvinceName());
            dataList.add(filterItemModel);
        }
        model.setItemList(dataList);
        return model;
    }

    @Override
    public String toString() {
        return "PurchaseOrderCityListWrapper{" +
                "poprovincelist=" + poprovincelist +
                '}';
    }
}
