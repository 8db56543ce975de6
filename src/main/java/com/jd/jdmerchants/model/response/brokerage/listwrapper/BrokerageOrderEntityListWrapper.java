/*
 * Holds the list of settlement entities for brokerage orders and turns it into a single-line
 * filter tab with the default label 结算主体. convertToFilterTabModel walks getDataList in order and
 * makes one filter item per entity from its id and name. getTotalNum always reports 0, because
 * this list only feeds a filter and is not paged.
 */
package com.jd.jdmerchants.model.response.brokerage.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderEntityModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BrokerageOrderEntityListWrapper
        extends BaseListWrapper<BrokerageOrderEntityModel>
        implements FilterTabModelProvider {
    /**
     * The field has no SerializedName annotation, so Gson fills it only from a JSON key spelled
     * exactly finentitylist.
     */
    private List<BrokerageOrderEntityModel> finentitylist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel resultModel = new FilterTabModel();
        resultModel.setDefaultText("结算主体");
        resultModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        ArrayList<FilterItemModel> fimList = new ArrayList<FilterItemModel>();
        // Items keep the list's order. An empty list yields a tab with no items, and a null list
        // makes the loop throw NullPointerException.
        for (BrokerageOrderEntityModel entityModel : getDataList()) {
            FilterItemModel filterItemModel = new FilterItemModel(entityModel.getEntityId(), entityModel.getEntityName());
            fimList.add(filterItemModel);
        }
        resultModel.setItemList(fimList);
        return resultModel;
    }

    @Override
    public List<BrokerageOrderEntityModel> getDataList() {
        return finentitylist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
