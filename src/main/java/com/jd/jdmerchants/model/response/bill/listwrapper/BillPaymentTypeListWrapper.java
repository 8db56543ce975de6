/*
 * Wraps payment status types read from "billpaymentstatuslist" and turns them into a single-line
 * filter tab with a fixed default label, one item per type built from its id and name.
 */
package com.jd.jdmerchants.model.response.bill.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.bill.model.BillPaymentTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentTypeListWrapper extends BaseListWrapper<BillPaymentTypeModel> implements FilterTabModelProvider {

    private List<BillPaymentTypeModel> billpaymentstatuslist;

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("付款状态");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> itemModels = new ArrayList<>();
        for (BillPaymentTypeModel item : getDataList()) {
            FilterItemModel itemModel = new FilterItemModel(item.getTypeId(), item.getTypeName());
            itemModels.add(itemModel);
        }

        filterTabModel.setItemList(itemModels);
        return filterTabModel;
    }

    @Override
    public List<BillPaymentTypeModel> getDataList() {
        return billpaymentstatuslist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
