/*
 * Maps the serviceloglist array of an after-sale response into FollowOrderDetailModel entries
 * returned by getDataList. There is no total in this response, so getTotalNum is fixed at 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.FollowOrderDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class FollowOrderDetailListWrapper extends BaseListWrapper<FollowOrderDetailModel> {

    @SerializedName("serviceloglist")
    private List<FollowOrderDetailModel> mFollowOrderDetailModelList;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<FollowOrderDetailModel> getDataList() {
        return mFollowOrderDetailModelList;
    }
}
