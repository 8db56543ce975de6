/*
 * Carries pickup-date entries plus a bigpackage string from an after-sale response. getDataList
 * returns the parsed picklist, getTotalNum is a constant 0, and bigpackage starts as an empty
 * string until parsing fills it.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ASPickupDateListWrapper extends BaseListWrapper<ASOperationExistsInfoModel.PickUpDate> {

    @SerializedName("picklist")
    List<ASOperationExistsInfoModel.PickUpDate> dateList;

    @SerializedName("bigpackage")
    String bigpackage = "";

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ASOperationExistsInfoModel.PickUpDate> getDataList() {
        return this.dateList;
    }


    public String getBigpackage() {
        return bigpackage;
    }
}
