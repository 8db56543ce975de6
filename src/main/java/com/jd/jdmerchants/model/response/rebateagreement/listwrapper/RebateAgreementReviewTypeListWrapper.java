/*
 * Parses the "finagreementreviewlist" array into review type models and turns them into a filter
 * tab. convertToFilterTabModel builds a single-line tab with a fixed default text and one
 * FilterItemModel per entry, in list order, each built from the entry's finreviewid and
 * finreviewname. getTotalNum always returns 0, so nothing here reports a total.
 */
package com.jd.jdmerchants.model.response.rebateagreement.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementReviewTypeModel;

import java.util.ArrayList;
import java.util.List;

public class RebateAgreementReviewTypeListWrapper extends BaseListWrapper<RebateAgreementReviewTypeModel> implements FilterTabModelProvider {

    @SerializedName("finagreementreviewlist")
    private List<RebateAgreementReviewTypeModel> mRebateAgreementReviewTypeModelList;

    @Override
    public List<RebateAgreementReviewTypeModel> getDataList() {
        return mRebateAgreementReviewTypeModelList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel filterTabModel = new FilterTabModel();
        filterTabModel.setDefaultText("审核类型");
        filterTabModel.setItemType(FilterTabModel.FILTER_TYPE_SINGLE_LINE);
        List<FilterItemModel> filterItemModelList = new ArrayList<>();
        // Iterates the parsed field directly, so the list must be non-null. An empty list yields a
        // tab with no items.
        for (RebateAgreementReviewTypeModel model : getDataList()) {
            FilterItemModel item = new FilterItemModel(model.getFinreviewid(), model.getFinreviewname());
            filterItemModelList.add(item);
        }
        filterTabModel.setItemList(filterItemModelList);
        return filterTabModel;
    }
}
