/*
 * Holds the list of brokerage order statuses and turns it into a single-line filter tab with the
 * default label 单据状态. convertToFilterTabModel walks getDataList in order and makes one filter item
 * per status from its id and name. getTotalNum always reports 0, since this list only feeds a
 * filter.
 */
package com.jd.jdmerchants.model.response.brokerage.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderStatusModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BrokerageOrderStatusListWrapper
        extends BaseListWrapper<BrokerageOrderStatusModel>
        implements FilterTabModelProvider {
    /**
     * The field has no SerializedName annotation, so Gson fills it only from a JSON key spelled
     * exactly finstatuslist.
     */
    private List<BrokerageOrderStatusModel> finstatuslist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel resultModel = new FilterTabModel();
        resultModel.setDefaultText("单据状态");
        resultModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        ArrayList<FilterItemModel> fimList = new ArrayList<FilterItemModel>();
        // Items keep the list's order. An empty list yields a tab with no items, and a null list
        // makes the loop throw NullPointerException.
        for (BrokerageOrderStatusModel entityModel : getDataList()) {
            FilterItemModel filterItemModel = new FilterItemModel(entityModel.getStatusId(), entityModel.getStatusName());
            fimList.add(filterItemModel);
        }
        resultModel.setItemList(fimList);
        return resultModel;
    }

    @Override
    public List<BrokerageOrderStatusModel> getDataList() {
        return finstatuslist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
