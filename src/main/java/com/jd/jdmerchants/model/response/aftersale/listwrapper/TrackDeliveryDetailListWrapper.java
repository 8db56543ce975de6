/*
 * Holds shipment tracking data: a waybill code from "waybillcode" and a list of tracking entries
 * from "infolist". Both come from the same JSON object, so the code and the entries describe one
 * shipment.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

/**
 * 物流信息
 */

public class TrackDeliveryDetailListWrapper extends BaseListWrapper<TrackDeliveryDetailModel> {

    /**
     * The waybill code is kept separately from the entries and is read only through
     * getWayBillCode.
     */
    @SerializedName("waybillcode")
    private String wayBillCode;

    @SerializedName("infolist")
    private List<TrackDeliveryDetailModel> mTrackOrderDetailModelList;


    @Override
    public List<TrackDeliveryDetailModel> getDataList() {
        return mTrackOrderDetailModelList;
    }

    public String getWayBillCode() {
        return wayBillCode;
    }

    /**
     * Returns 0 whatever the list holds.
     */
    @Override
    public int getTotalNum() {
        return 0;
    }
}
