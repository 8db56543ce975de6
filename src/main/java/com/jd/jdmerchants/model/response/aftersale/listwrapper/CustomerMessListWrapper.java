/*
 * Holds the messlist options parsed from an after-sale response and converts them into a
 * single-line filter tab. getDataList feeds convertToFilterTabModel, which gives the tab a fixed
 * default label and one item per entry. getTotalNum is 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.aftersale.model.CustomerMessModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.ArrayList;
import java.util.List;

public class CustomerMessListWrapper extends BaseListWrapper<CustomerMessModel> implements FilterTabModelProvider {

    @SerializedName("messlist")
    List<CustomerMessModel> mCustomerMessModelList;
    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<CustomerMessModel> getDataList() {
        return mCustomerMessModelList;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("客户已回复");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);

        List<FilterItemModel> list = new ArrayList<>();
        for(CustomerMessModel model: getDataList()){
            list.add(new FilterItemModel(model.getMessid(),model.getMessname()));
        }
        filterTabModel.setItemList(list);
        return filterTabModel;
    }
}
