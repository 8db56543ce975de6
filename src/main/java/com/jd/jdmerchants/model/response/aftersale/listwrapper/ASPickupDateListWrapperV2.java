/*
 * Second form of the pickup-date response, holding a plain pick list, an exact pick list, and
 * timecount and bigpackage strings that start as "0". Callers read the lists through getPickList
 * and getExactPickList, because the BaseListWrapper overrides report 0 and null.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ASPickupDateListWrapperV2 extends BaseListWrapper<ASOperationExistsInfoModel.PickUpDateV2> {

    @SerializedName("timecount")
    String timecount = "0";

    @SerializedName("picklist")
    List<ASOperationExistsInfoModel.PickUpDateV2> pickList;
    
    @SerializedName("exactpicklist")
    List<ASOperationExistsInfoModel.PickUpDateV2> exactPickList;
    
    @SerializedName("bigpackage")
    String bigpackage = "0";

    /**
     * Kept as a string, so callers parse it themselves. It reads "0" until the response sets it.
     */
    public String getTimecount() {
        return timecount;
    }

    public List<ASOperationExistsInfoModel.PickUpDateV2> getPickList() {
        return pickList;
    }
    
    public List<ASOperationExistsInfoModel.PickUpDateV2> getExactPickList() {
        return exactPickList;
    }

    public String getBigpackage() {
        return bigpackage;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ASOperationExistsInfoModel.PickUpDateV2> getDataList() {
        //这里不需要取交互类型的数据
        return null;
    }
}
