/*
 * Wraps the reject types of product reviews and turns them into a multi-column filter tab,
 * labelled with its fixed review status text. The list field has no @SerializedName, so under
 * Gson's default naming it binds to a JSON key spelled exactly rejecttypelist. Renaming the field
 * would stop it from being filled. getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.productreview.listwrapper;

import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.productreview.model.ProductRejectTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核状态列表ListWrapper
 */
public class ProductRejectTypeListWrapper extends BaseListWrapper<ProductRejectTypeModel>
        implements FilterTabModelProvider {

    private List<ProductRejectTypeModel> rejecttypelist;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ProductRejectTypeModel> getDataList() {
        return rejecttypelist;
    }

    @Override
    public FilterTabModel convertToFilterTabModel() {
        FilterTabModel model = new FilterTabModel();
        model.setDefaultText("审核状态");
        // This tab uses the multi-column layout rather than the single-line one used by the
        // receipt filters. Each item pairs typeId with typeName, which come from the rejecttypeid
        // and rejecttypename keys.
        model.setItemType(FilterTabModel.FILTER_TYPE_MULTI_COLUMN);
        List<FilterItemModel> dataList = new ArrayList<>();
        List<ProductRejectTypeModel> sourceList = getDataList();
        // The list must be non-null. If the key is absent, the loop throws NullPointerException.
        for (ProductRejectTypeModel productReviewRejectTypeModel : sourceList) {
            FilterItemModel filterItemModel = new FilterItemModel(
                    productReviewRejectTypeModel.getTypeId(),
                    productReviewRejectTypeModel.getTypeName());
            dataList.add(filterItemModel);
        }
        model.setItemList(dataList);
        return model;
    }

}
