/*
 * Turns the finquotaapplystatuslist array into a single-line filter tab labeled 申请状态 (application
 * status) for rebate applications, with one item per status.
 */
package com.jd.jdmerchants.model.response.rationrebate.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.ApplyStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Project:  JDMerchants
 * <p>
 * 返利申请状态列表
 */
public class RationRebateApplyStatusListWrapper extends BaseListWrapper<ApplyStatusModel> implements FilterTabModelProvider {

    @SerializedName("finquotaapplystatuslist")
    private List<ApplyStatusModel> mApplyStatusModelList;

    /**
     * Maps each ApplyStatusModel's apply id and apply name into an item id and text, in list
     * order. The list must be non-null here, because the for-each throws NullPointerException on
     * null; an empty list gives a tab with no items.
     */
    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("申请状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> itemModelList = new ArrayList<>();
        List<ApplyStatusModel> ownerList = getDataList();
        for (ApplyStatusModel model : ownerList) {
            FilterItemModel itemModel = new FilterItemModel(model.getApplyId(), model.getApplyName());
            itemModelList.add(itemModel);
        }
        filterTabModel.setItemList(itemModelList);
        return filterTabModel;
    }

    @Override
    public List<ApplyStatusModel> getDataList() {
        return mApplyStatusModelList;
    }

    @Override
    public int getTotalNum() {
        // Returns a fixed 0 whatever the list holds, unlike the purchase filter wrappers, which
        // count their entries; the number of statuses is available only through getDataList.
        return 0;
    }
}
