/*
 * Wraps a page of service orders read from "tasklist" along with the "tasknum" total. The total
 * arrives as text and is parsed into an int only when getTotalNum is called.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class SaleServiceOrderListWrapper extends BaseListWrapper<SaleServiceOrderModel> {

    @SerializedName("tasknum")
    private String taskNum = "";


    @SerializedName("tasklist")
    private List<SaleServiceOrderModel> mSaleServiceOrderModelList;


    @Override
    public List<SaleServiceOrderModel> getDataList() {
        return mSaleServiceOrderModelList;
    }

    @Override
    public int getTotalNum() {
        // For example, "12" yields 12, while a null or non-numeric value such as "abc" throws,
        // prints the stack trace and falls through to 0.
        try {
            return Integer.parseInt(taskNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Gives the raw unparsed total text.
     */
    public String getTaskNum() {
        return taskNum;
    }
}
