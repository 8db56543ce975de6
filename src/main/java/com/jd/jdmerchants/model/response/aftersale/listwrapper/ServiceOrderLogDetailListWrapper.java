/*
 * Holds the service log detail entries Gson reads from the "serviceloglist" JSON key and returns
 * them through getDataList, while getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ServiceOrderLogDetailListWrapper extends BaseListWrapper<ServiceOrderLogDetailModel> {

    /**
     * The same "serviceloglist" key is parsed into other model types by sibling wrappers; only the
     * declared element type differs.
     */
    @SerializedName("serviceloglist")
    private List<ServiceOrderLogDetailModel> mOrderLogDetailModelList;


    @Override
    public List<ServiceOrderLogDetailModel> getDataList() {
        return mOrderLogDetailModelList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
