/*
 * Carries the return-order statuses and turns them into a multi-column filter tab labelled "订单状态".
 * Each status becomes one filter item made from its id and name. The list field has no
 * SerializedName, so Gson matches it by the field name "orderstatuslist" itself. getTotalNum
 * returns 0 whatever the list holds.
 */
package com.jd.jdmerchants.model.response.returnorder.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 *	退货单状态数据
 */

public class ReturnOrderStatusListWrapper extends BaseListWrapper<ReturnOrderStatusModel> implements FilterTabModelProvider {
	
	private List<ReturnOrderStatusModel> orderstatuslist;
	
	@Override
	public FilterTabModel convertToFilterTabModel() {
    	FilterTabModel filterTabModel = new FilterTabModel();
    	filterTabModel.setDefaultText("订单状态");
    	filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_MULTI_COLUMN);
    	List<FilterItemModel> mItemList = new ArrayList<FilterItemModel>();
    	// The list must be non-null here, since the for-each dereferences it. Items keep the
    	// list's order, so a status list A, B gives tab items A then B.
    	for(ReturnOrderStatusModel orderStatusModel: getDataList()){
    		mItemList.add(new FilterItemModel(orderStatusModel.getStatusId(), orderStatusModel.getStatusName()));
    	}
    	filterTabModel.setItemList(mItemList);
    	return filterTabModel;
	}

	@Override
	public List<ReturnOrderStatusModel> getDataList() {
		return orderstatuslist;
	}

	@Override
	public int getTotalNum() {
		// A constant 0, not the list size; use getDataList().size() for the real count.
		return 0;
	}

}
