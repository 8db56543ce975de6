/*
 * Holds upgrade log entries from "serviceloglist" together with a numeric "totalnum", which
 * getTotalNum passes straight through.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeLogModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class UpgradeLogListWrapper extends BaseListWrapper<UpgradeLogModel> {

    @SerializedName("serviceloglist")
    private List<UpgradeLogModel> logList;
    /**
     * Read by Gson as an int; if the key is absent the field keeps its default of 0.
     */
    @SerializedName("totalnum")
    private int totalNum;

    @Override
    public List<UpgradeLogModel> getDataList() {
        return logList;
    }

    @Override
    public int getTotalNum() {
        return totalNum;
    }

}
