/*
 * Holds the entries for the service log home screen, read by Gson from the "serviceloglist" JSON
 * key and returned from getDataList; getTotalNum gives a fixed 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogHomeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

/**
 * 客服日志首页
 */

public class ServiceOrderLogHomeListWrapper extends BaseListWrapper<ServiceOrderLogHomeModel> {

    /**
     * Gson fills this list from "serviceloglist", the same key the detail and track wrappers read.
     */
    @SerializedName("serviceloglist")
    private List<ServiceOrderLogHomeModel> dailyRecordHomeList;

    @Override
    public List<ServiceOrderLogHomeModel> getDataList() {
        return dailyRecordHomeList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
