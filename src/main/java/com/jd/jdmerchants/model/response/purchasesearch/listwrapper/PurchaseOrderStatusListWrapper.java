/*
 * Turns the orderstatuslist array from a response into a single-line filter tab labeled 订单状态
 * (order status), with one selectable item per status, for the option filter layout.
 */
package com.jd.jdmerchants.model.response.purchasesearch.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.PurchaserFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态
 */
public class PurchaseOrderStatusListWrapper extends BaseListWrapper<PurchaserFilterModel> implements FilterTabModelProvider {

    @SerializedName("orderstatuslist")
    private List<PurchaserFilterModel> orderStatusList;

    /**
     * Builds the tab from getDataList in list order, taking each model's cid as the item id and
     * its cname as the item text. An empty list gives a tab with no items. A null list makes the
     * for-each throw NullPointerException, so the response must carry the array before this is
     * called.
     */
    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("订单状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> itemModelList = new ArrayList<>();
        List<PurchaserFilterModel> ownerList = getDataList();
        for (PurchaserFilterModel model : ownerList) {
            FilterItemModel itemModel = new FilterItemModel(model.getCid(), model.getCname());
            itemModelList.add(itemModel);
        }
        filterTabModel.setItemList(itemModelList);
        return filterTabModel;
    }

    @Override
    public List<PurchaserFilterModel> getDataList() {
        return orderStatusList;
    }

    @Override
    public int getTotalNum() {
        // Counts the parsed entries, returning 0 instead of failing when the array was absent.
        return orderStatusList != null ? orderStatusList.size() : 0;
    }
}
