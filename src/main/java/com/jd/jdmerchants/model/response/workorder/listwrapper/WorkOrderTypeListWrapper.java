/*
 * Wraps the list of work-order types and, as a FilterTabModelProvider, turns it into one filter
 * tab for OptionFilterLayout. Under default naming the list is read from the wotypelist key, and
 * getTotalNum always reports 0.
 */
package com.jd.jdmerchants.model.response.workorder.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderTypeModel;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderTypeListWrapper extends BaseListWrapper<WorkOrderTypeModel>
        implements FilterTabModelProvider {

    private List<WorkOrderTypeModel> wotypelist;

    @Override
    public List<WorkOrderTypeModel> getDataList() {
        return wotypelist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }

    /**
     * Builds a single-line tab with one FilterItemModel per type, taking typeId and typeName in
     * list order. An empty list gives a tab with no items; a null list throws NullPointerException
     * in the loop, so call this only after parsing.
     */
    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel tab = new FilterTabModel();
        tab.setDefaultText("工单状态");
        tab.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> list = new ArrayList<>();
        for (WorkOrderTypeModel typeModel : getDataList()) {
            list.add(new FilterItemModel(typeModel.getTypeId(), typeModel.getTypeName()));
        }
        tab.setItemList(list);
        return tab;
    }
}
