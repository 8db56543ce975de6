/*
 * Holds the result-type options read from the "resulttypelist" JSON key and turns them into one
 * single-line filter tab. Gson fills the list, getDataList exposes it, and convertToFilterTabModel
 * walks that same list to build one filter item per entry.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.aftersale.model.ResultTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理结果集合
 */

public class ResultTypeListWrapper extends BaseListWrapper<ResultTypeModel> implements FilterTabModelProvider {
    /**
     * Gson binds this field to the JSON key "resulttypelist", so the key string must match the
     * server's field name exactly.
     */
    @SerializedName("resulttypelist")
    List<ResultTypeModel> mResultTypeModelList;

    @Override
    public List<ResultTypeModel> getDataList() {
        return mResultTypeModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("处理结果");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> filterItemModelList = new ArrayList<>();
        // Loops over getDataList, so the list must already be deserialized when this runs; items
        // keep the JSON order.
        for (ResultTypeModel resultTypeModel : getDataList()) {
            // Each item pairs the result type's id with its display name.
            FilterItemModel filterItemModel = new FilterItemModel(resultTypeModel.getResulttypeid(),resultTypeModel.getResulttypename());
            filterItemModelList.add(filterItemModel);
        }
        filterTabModel.setItemList(filterItemModelList);
        return filterTabModel;
    }

    /**
     * Returns 0 whatever the list holds.
     */
    @Override
    public int getTotalNum() {
        return 0;
    }
}
