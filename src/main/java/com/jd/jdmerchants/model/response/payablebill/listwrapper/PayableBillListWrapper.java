/*
 * Holds one page of payable bills that Gson reads from the list, totalnum and curtime keys, and
 * serves them through the BaseListWrapper getters. The total arrives as text and is converted to
 * an int on each call to getTotalNum.
 */
package com.jd.jdmerchants.model.response.payablebill.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.payablebill.model.PayableBillModel;

import java.util.List;

/**
 * 应付账单列表ListWrapper
 */

public class PayableBillListWrapper extends BaseListWrapper<PayableBillModel> {

    @SerializedName("list")
    private List<PayableBillModel> mPayableBillModelList;
    @SerializedName("totalnum")
    private String totalCount;
    @SerializedName("curtime")
    private String currentTime;

    @Override
    public int getTotalNum() {
        // For example, "42" gives 42. Null, empty or non-numeric text such as "abc" throws inside
        // the try; the catch prints the stack trace and 0 is returned.
        int num = 0;
        try {
            num = Integer.parseInt(totalCount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    @Override
    public List<PayableBillModel> getDataList() {
        return mPayableBillModelList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

}
