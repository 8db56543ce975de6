/*
 * Gson fills the counts per drop-ship type from "dropshiplist". It is a plain Serializable holder,
 * not a BaseListWrapper, so it has no getDataList or getTotalNum.
 */
package com.jd.jdmerchants.model.response.vendormanage.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorCountModel;

import java.io.Serializable;
import java.util.List;

/**
 * 各类运单数
 */
public class VendorCountListWrapper implements Serializable {
    @SerializedName("dropshiplist")
    private List<VendorCountModel> mVendorCountModelList;

    /**
     * Keeps the passed list reference itself, so later changes to that list show through the
     * getter.
     */
    public VendorCountListWrapper(List<VendorCountModel> mVendorCountModelList) {
        this.mVendorCountModelList = mVendorCountModelList;
    }

    public List<VendorCountModel> getVendorCountModelList() {
        return mVendorCountModelList;
    }

    /**
     * Replaces the reference; null is accepted and stored.
     */
    public void setVendorCountModelList(List<VendorCountModel> mVendorCountModelList) {
        this.mVendorCountModelList = mVendorCountModelList;
    }
}
