/*
 * Booking data for a check plan: a list of extra service items, a list of reserved time entries
 * and a string flag. These are either filled by Gson through the annotated keys or passed to the
 * constructor. Both lists can be replaced later through their setters, while the flag is set only
 * at construction or parse time.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.aftersale.model.ElseServiceItem;
import com.jd.jdmerchants.model.response.aftersale.model.ReservedItem;

import java.util.List;

public class PlanToCheckBookTimeInfo extends BaseModel {

    @SerializedName("eleserviceitemlist")
    //其他服务
    private List<ElseServiceItem> elseServiceItemList;
    @SerializedName("booktimelist")
    //预定时间
    private List<ReservedItem> mReservedItemList;
    @SerializedName("eleserviceitemtypeid")
    //是否可以选择副页，1表示选择副页，0表示不能选择
    private String elseServiceItemTypeId;

    /**
     * Stores the given references as they are, with no copy or null check.
     */
    public PlanToCheckBookTimeInfo(List<ElseServiceItem> elseServiceItemList, List<ReservedItem> reservedItemList, String elseServiceItemTypeId) {
        this.elseServiceItemList = elseServiceItemList;
        this.mReservedItemList = reservedItemList;
        this.elseServiceItemTypeId = elseServiceItemTypeId;
    }

    public String getElseServiceItemTypeId() {
        return elseServiceItemTypeId;
    }



    public List<ElseServiceItem> getElseServiceItemList() {
        return elseServiceItemList;
    }

    public void setElseServiceItemList(List<ElseServiceItem> elseServiceItemList) {
        this.elseServiceItemList = elseServiceItemList;
    }

    public List<ReservedItem> getReservedItemList() {
        return mReservedItemList;
    }

    public void setReservedItemList(List<ReservedItem> reservedItemList) {
        this.mReservedItemList = reservedItemList;
    }
}
