/*
 * Holds one page of shops from "list", with the total from "totalnum" kept as a string.
 * getTotalNum parses it and returns 0 when the text is not a valid integer.
 */
package com.jd.jdmerchants.model.response.vendormanage.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;

import java.util.List;

/**
 * 营业厅列表数据
 */
public class VendorListWrapper extends BaseListWrapper<VendorModel> {


    @SerializedName("list")
    private List<VendorModel> mVendorModelList;

    @SerializedName("totalnum")
    private String totalCount;

    @Override
    public List<VendorModel> getDataList() {
        return mVendorModelList;
    }

    @Override
    public int getTotalNum() {
        int count = 0;
        // "40" gives 40. A null or non-numeric value throws inside parseInt, prints the stack
        // trace and leaves count at 0.
        try {
            count = Integer.parseInt(totalCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
