/*
 * Top-level response that carries the service log, read by Gson from the "serviceloglist" key into
 * a list of detail list wrappers.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.TrackDeliveryDetailListWrapper;

import java.util.List;

public class TrackDeliveryResult extends BaseModel {
    /**
     * No initializer, so this stays null when the key is absent; check for null before iterating.
     */
    @SerializedName("serviceloglist")
    private List<TrackDeliveryDetailListWrapper> mTrackDeliveryDetailListWrapperList;

    public List<TrackDeliveryDetailListWrapper> getTrackDeliveryDetailListWrapperList() {
        return mTrackDeliveryDetailListWrapperList;
    }

    public void setTrackDeliveryDetailListWrapperList(List<TrackDeliveryDetailListWrapper> trackDeliveryDetailListWrapperList) {
        mTrackDeliveryDetailListWrapperList = trackDeliveryDetailListWrapperList;
    }
}
