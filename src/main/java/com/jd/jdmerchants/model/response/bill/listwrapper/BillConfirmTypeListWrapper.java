/*
 * Wraps the bill status types read from "billstatuslist" and converts them into a single-line
 * filter tab whose items pair each type's id with its name, in list order.
 */
package com.jd.jdmerchants.model.response.bill.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.bill.model.BillConfirmTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BillConfirmTypeListWrapper extends BaseListWrapper<BillConfirmTypeModel> implements FilterTabModelProvider {

    private List<BillConfirmTypeModel> billstatuslist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("系统驳回");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> itemModels = new ArrayList<>();
        for (BillConfirmTypeModel item : getDataList()) {
            FilterItemModel itemModel = new FilterItemModel(item.getTypeId(), item.getTypeName());
            itemModels.add(itemModel);
        }

        filterTabModel.setItemList(itemModels);
        return filterTabModel;
    }

    @Override
    public List<BillConfirmTypeModel> getDataList() {
        return billstatuslist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
