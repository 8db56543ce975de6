package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

/**
 * Holds the packages awaiting receipt, read from the "packagelist" JSON key, and allows the list
 * to be replaced after parsing.
 */
public class WaitToReceivePackageListWrapper extends BaseListWrapper<WaitToReceivePackageModel> {
    @SerializedName("packagelist")
    private List<WaitToReceivePackageModel> mWaitToReceivePackageModelList;

    @Override
    public List<WaitToReceivePackageModel> getDataList() {
        return mWaitToReceivePackageModelList;
    }

    /**
     * Replaces the list reference outright, so getDataList then returns whatever was set last,
     * including null.
     */
    public void setWaitToReceivePackageModelList(List<WaitToReceivePackageModel> mWaitToReceivePackageModelList) {
        this.mWaitToReceivePackageModelList = mWaitToReceivePackageModelList;
    }

    /**
     * Returns 0 whatever the list holds.
     */
    @Override
    public int getTotalNum() {
        return 0;
    }
}
