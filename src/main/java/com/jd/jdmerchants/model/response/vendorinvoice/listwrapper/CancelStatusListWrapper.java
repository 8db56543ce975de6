/*
 * Gson fills a list of write-off statuses from "cancelstatuslist". convertToFilterTabModel maps
 * each status to a FilterItemModel of its id and name. It wraps these in a single-line filter tab
 * labelled "核销状态". getTotalNum returns 0, so this wrapper feeds a filter choice rather than a
 * paged list.
 */
package com.jd.jdmerchants.model.response.vendorinvoice.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.model.CancelStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销状态列表
 */
public class CancelStatusListWrapper extends BaseListWrapper<CancelStatusModel> implements FilterTabModelProvider {

	@SerializedName("cancelstatuslist")
	private List<CancelStatusModel> mCancelStatusModelList;

	@Override
    public FilterTabModel convertToFilterTabModel() {
    	FilterTabModel filterTabModel = new FilterTabModel();
    	filterTabModel.setDefaultText("核销状态");
    	// Single-line layout, unlike the return-order status tab, which uses the multi-column
    	// type.
    	filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
    	List<FilterItemModel> mItemList = new ArrayList<FilterItemModel>();
    	// The status list must be non-null. Item order follows the server's list order, and
    	// duplicate ids are copied as they come.
    	for(CancelStatusModel cancelStatusModel: getDataList()){
    		mItemList.add(new FilterItemModel(cancelStatusModel.getStatusId(), cancelStatusModel.getStatusName()));
    	}
    	filterTabModel.setItemList(mItemList);
    	return filterTabModel;
    }

	@Override
	public List<CancelStatusModel> getDataList() {
		return mCancelStatusModelList;
	}

	@Override
	public int getTotalNum() {
		// Always 0, independent of how many statuses arrived.
		return 0;
	}
}
