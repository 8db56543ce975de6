/*
 * Converts the purchase order type list into a single-line filter tab for the option filter
 * layout. Each type becomes one item, keyed by its type id and labelled with its type name. The
 * field has no @SerializedName, so under Gson's default naming it binds only to a key spelled
 * potypelist. getTotalNum always returns 0, and toString prints the list for inspection.
 */
package com.jd.jdmerchants.model.response.purchase.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单类型列表ListWrapper
 */
public class PurchaseOrderTypeListWrapper extends BaseListWrapper<PurchaseOrderTypeModel> implements FilterTabModelProvider {

    private List<PurchaseOrderTypeModel> potypelist;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<PurchaseOrderTypeModel> getDataList() {
        return potypelist;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText("订单类型");
        // Single-line layout, unlike the multi-column city and reject type tabs.
        model.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> dataList = new ArrayList<>();
        List<PurchaseOrderTypeModel> sourceList = getDataList();
        // The loop needs the list to be present. If potypelist was missing, the field is null and
        // iteration throws NullPointerException.
        for (PurchaseOrderTypeModel purchaseOrderTypeModel : sourceList) {
            FilterItemModel filterItemModel = new FilterItemModel(
                    purchaseOrderTypeModel.getPoTypeId(), purchaseOrderTypeModel.getPoTypeName());
            dataList.add(filterItemModel);
        }
        model.setItemList(dataList);
        return model;
    }

    @Override
    public String toString() {
        return "PurchaseOrderTypeListWrapper{" +
                "potypelist=" + potypelist +
                '}';
    }
}
