package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 库存状态
 */
public class InventoryStatusModel extends BaseModel {

    /**
     * 0:无库存
     * 1：有库存
     */
    @SerializedName("hasstock")
    int hasStock;

    /**
     * 0 : 非最优购买规则
     * 1 ： 最优购买状态
     */
    @SerializedName("isoptimal")
    int isoptimal;

    /**
     * 判断是否有库存
     * @return True:有库存 False:无库存
     */
    public boolean hasStock(){
        // Only 1 means in stock. A missing key leaves 0, which reads as out of stock.
        return hasStock == 1;
    }

    /**
     * 是否是最优购买规则
     * @return true : 已是最优购买规则
     */
    public boolean isoptimal(){
        // Only 1 counts as true, and any other value reads as not optimal.
        return isoptimal == 1;
    }
}
