/*
 * Holds advisory types parsed from a response and turns them into a single-line filter tab for the
 * option filter layout. The list field has no SerializedName, so Gson reads it from a key spelled
 * exactly like the field. getTotalNum is fixed at 0, and convertToFilterTabModel walks getDataList
 * to build one FilterItemModel per type.
 */
package com.jd.jdmerchants.model.response.advisory.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryTypeListWrapper extends BaseListWrapper<AdvisoryTypeModel> implements FilterTabModelProvider {

    private List<AdvisoryTypeModel> advicetypelist;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<AdvisoryTypeModel> getDataList() {
        return advicetypelist;
    }

    @Override
    public String toString() {
        return "AdvisoryTypeListWrapper{" +
                "advicetypelist=" + advicetypelist +
                '}';
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("回复状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> list = new ArrayList<>();
        for(AdvisoryTypeModel model : getDataList()){
            list.add(new FilterItemModel(model.getTypeId(), model.getTypeName()));
        }

        filterTabModel.setItemList(list);
        return filterTabModel;
    }
}
