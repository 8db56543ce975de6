/*
 * Parses the "finagreementtypelist" array into rebate type models and builds a single-line filter
 * tab from them. Each model becomes one FilterItemModel made from its fintype id and name, and
 * getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.rebateagreement.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateTypeModel;

import java.util.ArrayList;
import java.util.List;

public class RebateTypeListWrapper extends BaseListWrapper<RebateTypeModel> implements FilterTabModelProvider {

    @SerializedName("finagreementtypelist")
    private List<RebateTypeModel> mRebateTypeModelList;

    @Override
    public List<RebateTypeModel> getDataList() {
        return mRebateTypeModelList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("返利类型");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> filterItemModelList = new ArrayList<>();
        // Keeps list order. For example, entries ("1","A") and ("2","B") give two items, ("1","A")
        // first. The list must be non-null, since it is iterated directly.
        for (RebateTypeModel model : getDataList()) {
            FilterItemModel item = new FilterItemModel(model.getFinTypeId(), model.getFinTypeName());
            filterItemModelList.add(item);
        }
        filterTabModel.setItemList(filterItemModelList);
        return filterTabModel;
    }
}
