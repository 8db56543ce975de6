/*
 * Wraps the receipt type list from the receipttypelist key and converts it into a single-line
 * filter tab for the option filter layout. convertToFilterTabModel reads getDataList and turns
 * each type into a filter item keyed by its type id and labelled with its type name. getTotalNum
 * always returns 0.
 */
package com.jd.jdmerchants.model.response.payablebill.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.payablebill.model.ReceiptTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据类型列表ListWrapper
 */
public class ReceiptTypeListWrapper extends BaseListWrapper<ReceiptTypeModel> implements FilterTabModelProvider {

    @SerializedName("receipttypelist")
    private List<ReceiptTypeModel> mReceiptTypeModelList;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ReceiptTypeModel> getDataList() {
        return mReceiptTypeModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        // Each call builds a fresh tab, and items follow the response order.
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText("单据类型");
        model.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> dataList = new ArrayList<>();
        List<ReceiptTypeModel> sourceList = getDataList();
        // A missing receipttypelist key leaves the list null, and the for-each then throws
        // NullPointerException.
        for (ReceiptTypeModel receiptTypeModel : sourceList) {
            FilterItemModel filterItemModel = new FilterItemModel(
                    receiptTypeModel.getTypeId(), receiptTypeModel.getTypeName());
            dataList.add(filterItemModel);
        }
        model.setItemList(dataList);
        return model;
    }
}
