/*
 * Turns the purchaserlist array from a response into a single-line filter tab labeled 采购员
 * (purchaser), giving one selectable item per purchaser.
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

public class PurchaserFilterListWrapper extends BaseListWrapper<PurchaserFilterModel> implements FilterTabModelProvider {

    @SerializedName("purchaserlist")
    private List<PurchaserFilterModel> purchaserFilterModelList;

    /**
     * Each PurchaserFilterModel becomes a FilterItemModel of (cid, cname), kept in response order;
     * for example, two purchasers give a two-item tab. Iteration goes through getDataList, so a
     * null list throws NullPointerException, while an empty one yields a tab with no choices.
     */
    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("采购员");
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
        return purchaserFilterModelList;
    }

    @Override
    public int getTotalNum() {
        // The total equals the number of parsed purchasers, or 0 for a missing array; no separate
        // count is read from the payload.
        return purchaserFilterModelList != null ? purchaserFilterModelList.size() : 0;
    }
}
