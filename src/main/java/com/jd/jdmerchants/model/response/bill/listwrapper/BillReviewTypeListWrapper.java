/*
 * Wraps review status types read from "billreviewstatuslist" and builds a single-line filter tab
 * from them, keeping the server's order, with each item holding a type's id and name.
 */
package com.jd.jdmerchants.model.response.bill.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.bill.model.BillReviewTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BillReviewTypeListWrapper extends BaseListWrapper<BillReviewTypeModel> implements FilterTabModelProvider {

    private List<BillReviewTypeModel> billreviewstatuslist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("审核状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> itemModels = new ArrayList<>();
        for (BillReviewTypeModel item : getDataList()) {
            FilterItemModel itemModel = new FilterItemModel(item.getTypeId(), item.getTypeName());
            itemModels.add(itemModel);
        }

        filterTabModel.setItemList(itemModels);
        return filterTabModel;
    }

    @Override
    public List<BillReviewTypeModel> getDataList() {
        return billreviewstatuslist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
