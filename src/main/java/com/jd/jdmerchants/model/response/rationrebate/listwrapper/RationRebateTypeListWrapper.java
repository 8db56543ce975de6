/*
 * Turns the finquotatypelist array into a single-line filter tab for rebate types, with one item
 * per type, for the option filter layout.
 */
package com.jd.jdmerchants.model.response.rationrebate.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.FinTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利类型列表
 */
public class RationRebateTypeListWrapper extends BaseListWrapper<FinTypeModel> implements FilterTabModelProvider {

    @SerializedName("finquotatypelist")
    private List<FinTypeModel> mFinTypeModelList;

    /**
     * Walks getDataList in order, using each FinTypeModel's fin type id as the item id and its fin
     * type name as the text; for example, three types yield three items. A null list throws
     * NullPointerException from the for-each, and an empty one leaves the tab with no choices.
     */
    @Override
    public FilterTabModel convertToFilterTabModel() {
        // 过滤条件：返利类型
        FilterTabModel ownerTab = new FilterTabModel();
        ownerTab.setDefaultText("返利类型");
        ownerTab.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> ownerItemList = new ArrayList<>();
        List<FinTypeModel> ownerList = getDataList();
        for (FinTypeModel model :
                ownerList) {
            FilterItemModel ownerItem = new FilterItemModel(model.getFinTypeId(), model.getFinTypeName());
            ownerItemList.add(ownerItem);
        }
        ownerTab.setItemList(ownerItemList);
        return ownerTab;
    }

    @Override
    public List<FinTypeModel> getDataList() {
        return mFinTypeModelList;
    }

    @Override
    public int getTotalNum() {
        // Always 0, independent of how many types were parsed; only getDataList reveals the count.
        return 0;
    }
}
