/*
 * Holds the ordertypelist options parsed from an after-sale response and converts them into a
 * single-line filter tab. getDataList feeds convertToFilterTabModel, which gives the tab a fixed
 * default label and one item per order type. getTotalNum is 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.aftersale.model.OrderTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class OrderTypeListWrapper extends BaseListWrapper<OrderTypeModel> implements FilterTabModelProvider {

    @SerializedName("ordertypelist")
    List<OrderTypeModel> mOrderTypeModelList;
    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<OrderTypeModel> getDataList() {
        return mOrderTypeModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("订单类型");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> list = new ArrayList<>();
        for(OrderTypeModel model: getDataList()){
            list.add(new FilterItemModel(model.getOrderid(),model.getOrdername()));
        }
        filterTabModel.setItemList(list);
        return filterTabModel;
    }
}
