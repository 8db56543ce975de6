/*
 * Holds after-sale tracking detail entries Gson reads from the "serviceloglist" JSON key and
 * returns them from getDataList; getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.TrackOrderDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

/*
   售后跟踪单细节
 */
public class TrackOrderDetailListWrapper extends BaseListWrapper<TrackOrderDetailModel> {

    /**
     * Gson fills this list from "serviceloglist", so the element type decides how each array entry
     * is parsed.
     */
    @SerializedName("serviceloglist")
    private List<TrackOrderDetailModel> mTrackOrderDetailModelList;


    @Override
    public List<TrackOrderDetailModel> getDataList() {
        return mTrackOrderDetailModelList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
