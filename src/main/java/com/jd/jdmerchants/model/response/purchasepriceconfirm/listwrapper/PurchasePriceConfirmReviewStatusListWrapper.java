/*
 * Wraps the review-status filter options read from the list key. convertToFilterTabModel turns
 * them into a single-line FilterTabModel for FilterTabModelProvider callers.
 */
package com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfirmFilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购价待确认的筛选模型
 */

public class PurchasePriceConfirmReviewStatusListWrapper extends BaseListWrapper<PurchasePriceConfirmFilterModel> implements FilterTabModelProvider {
    @SerializedName("list")
    private List<PurchasePriceConfirmFilterModel> mPurchasePriceConfirmFilterModelList;

    @Override
    public int getTotalNum() {
        // Always reports 0, however many options the list holds.
        return 0;
    }

    @Override
    public List<PurchasePriceConfirmFilterModel> getDataList() {
        return mPurchasePriceConfirmFilterModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        // The default text is the fixed Chinese string 审核状态 rather than a value taken from the
        // response.
        filterTabModel.setDefaultText("审核状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> filterItemModels = new ArrayList<FilterItemModel>();
        // Builds one FilterItemModel per option, in list order, from its cid and cname. An empty
        // list yields a tab with no items. The list must be non-null because the loop iterates it
        // directly.
        for (PurchasePriceConfirmFilterModel tmp : getDataList()) {
            FilterItemModel filterItemModel = new FilterItemModel(tmp.getCid(), tmp.getCname());
            filterItemModels.add(filterItemModel);
        }

        filterTabModel.setItemList(filterItemModels);
        return filterTabModel;
    }
}
