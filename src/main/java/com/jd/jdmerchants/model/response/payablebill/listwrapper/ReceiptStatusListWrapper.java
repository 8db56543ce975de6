/*
 * Wraps the receipt status list from the receiptstatuslist key and turns it into a single-line
 * filter tab for the option filter layout. convertToFilterTabModel reads getDataList and maps each
 * status to one filter item that pairs the status id with its display name. getTotalNum always
 * returns 0 because this list carries no paging total.
 */
package com.jd.jdmerchants.model.response.payablebill.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.payablebill.model.ReceiptStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态列表ListWrapper
 */
public class ReceiptStatusListWrapper extends BaseListWrapper<ReceiptStatusModel> implements FilterTabModelProvider {


    @SerializedName("receiptstatuslist")
    private List<ReceiptStatusModel> mReceiptStatusModelList;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ReceiptStatusModel> getDataList() {
        return mReceiptStatusModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        // A new tab and item list are built on every call, so callers get their own copy, and
        // items keep the order of the response.
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText("单据状态");
        model.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> dataList = new ArrayList<>();
        List<ReceiptStatusModel> sourceList = getDataList();
        // The loop needs a filled list. If the response had no receiptstatuslist key, the field
        // stays null and this line throws NullPointerException.
        for (ReceiptStatusModel receiptStatusModel : sourceList) {
            FilterItemModel filterItemModel = new FilterItemModel(
                    receiptStatusModel.getStatusId(), receiptStatusModel.getStatusName());
            dataList.add(filterItemModel);
        }
        model.setItemList(dataList);
        return model;
    }

}
