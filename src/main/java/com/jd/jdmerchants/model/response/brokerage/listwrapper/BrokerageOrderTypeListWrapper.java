/*
 * Holds the list of brokerage rebate types and turns it into a single-line filter tab with the
 * default label 返利类型. convertToFilterTabModel walks getDataList in order and makes one filter item
 * per type from its id and name. getTotalNum always reports 0, since this list only feeds a
 * filter.
 */
package com.jd.jdmerchants.model.response.brokerage.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BrokerageOrderTypeListWrapper
        extends BaseListWrapper<BrokerageOrderTypeModel>
        implements FilterTabModelProvider {
    /**
     * The field has no SerializedName annotation, so Gson fills it only from a JSON key spelled
     * exactly fintypelist.
     */
    private List<BrokerageOrderTypeModel> fintypelist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel resultModel = new FilterTabModel();
        resultModel.setDefaultText("返利类型");
        resultModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        ArrayList<FilterItemModel> fimList = new ArrayList<FilterItemModel>();
        // Items keep the list's order. An empty list yields a tab with no items, and a null list
        // makes the loop throw NullPointerException.
        for (BrokerageOrderTypeModel entityModel : getDataList()) {
            FilterItemModel filterItemModel = new FilterItemModel(entityModel.getTypeId(), entityModel.getTypeName());
            fimList.add(filterItemModel);
        }
        resultModel.setItemList(fimList);
        return resultModel;
    }

    @Override
    public List<BrokerageOrderTypeModel> getDataList() {
        return fintypelist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
