/*
 * Serializable holder for a list of VendorSkuModel. The constructor and setter store the given
 * reference without copying it, so the caller's list is shared and may be null.
 */
package com.jd.jdmerchants.ui.core.vendormanage.model;

import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;

import java.io.Serializable;
import java.util.List;

/**
 * vendor sku list container
 */

public class SkuListContainer implements Serializable {
    private List<VendorSkuModel> mVendorSkuModelList;

    public SkuListContainer(List<VendorSkuModel> vendorSkuModelList) {
        mVendorSkuModelList = vendorSkuModelList;
    }

    public List<VendorSkuModel> getVendorSkuModelList() {
        return mVendorSkuModelList;
    }

    public void setVendorSkuModelList(List<VendorSkuModel> vendorSkuModelList) {
        mVendorSkuModelList = vendorSkuModelList;
    }
}
