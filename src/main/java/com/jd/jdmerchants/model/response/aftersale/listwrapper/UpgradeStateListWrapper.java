/*
 * Holds upgrade-state options read from the "orderlist" JSON key and turns them into one
 * single-line filter tab. Gson fills the list, getDataList exposes it, and convertToFilterTabModel
 * builds one filter item per state from that same list.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeStateModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class UpgradeStateListWrapper extends BaseListWrapper<UpgradeStateModel> implements FilterTabModelProvider {
    /**
     * Gson binds this field to the JSON key "orderlist".
     */
    @SerializedName("orderlist")
    List<UpgradeStateModel> mUpgradeStateModelList;

    @Override
    public List<UpgradeStateModel> getDataList() {
        return mUpgradeStateModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        // The tab's default label is a fixed string and does not depend on the list contents.
        filterTabModel.setDefaultText("待商家举证");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> filterItemModelList = new ArrayList<>();
        // Loops over getDataList, so the list must already be deserialized; the items keep the
        // JSON order.
        for (UpgradeStateModel upgradeStateModel : getDataList()) {
            // Each item pairs the level-up id with its display name.
            FilterItemModel filterItemModel = new FilterItemModel(upgradeStateModel.getLevelupid(),upgradeStateModel.getLevelupname());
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
