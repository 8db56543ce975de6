/*
 * Turns the hasdelivery number from the JSON into a yes or no answer.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 送货状态
 */
public class DeliveryStatusModel extends BaseModel {

    @SerializedName("hasdelivery")
    int hasDelivery;


    /**
     * 判断是否有送货
     * @return true : 状态值为1
     */
    public boolean hasDelivery(){
        // Any value other than 1, including the default 0, means no delivery.
        return hasDelivery == 1;
    }

}
