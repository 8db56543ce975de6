/*
 * Gson fills a list of invoice types from "invoicetypelist". convertToFilterTabModel turns each
 * type's id and name into one FilterItemModel. These go inside a single-line filter tab labelled
 * "发票类型". getTotalNum is fixed at 0, so only the list and the tab carry data.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.model.InvoiceTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票类型列表
 */
public class InvoiceTypeListWrapper extends BaseListWrapper<InvoiceTypeModel> implements FilterTabModelProvider {

    @SerializedName("invoicetypelist")
    private List<InvoiceTypeModel> mInvoiceTypeModelList;

    @Override
    public FilterTabModel convertToFilterTabModel() {
    	FilterTabModel filterTabModel = new FilterTabModel();
    	filterTabModel.setDefaultText("发票类型");
    	filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
    	List<FilterItemModel> mItemList = new ArrayList<FilterItemModel>();
    	// The list must be non-null before this loop. With three types, the tab gets three items
    	// in the same order.
    	for(InvoiceTypeModel cancelStatusModel: getDataList()){
    		mItemList.add(new FilterItemModel(cancelStatusModel.getTypeId(), cancelStatusModel.getTypeName()));
    	}
    	filterTabModel.setItemList(mItemList);
    	return filterTabModel;
    }

    @Override
    public List<InvoiceTypeModel> getDataList() {
        return mInvoiceTypeModelList;
    }

    @Override
    public int getTotalNum() {
        // Constant 0; the number of types is getDataList().size().
        return 0;
    }
}
