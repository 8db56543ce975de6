/*
 * Holds one entry of the order evaluation home list: a title, a count and an icon URL as strings,
 * plus a state id meant to match one of the three type constants below.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import com.jd.framework.model.BaseModel

/**
 *@description: 订单评价首页的model
 */
data class OrderEvaluateHomeModel(val commenttitle: String,//标题
                             val commentnum: String, //对应的评价数量
                             val commenticonurl: String, //评价图片
                             val commentstateid: String//对应的类型
                             ) : BaseModel() {
    companion object {
        const val TYPE_TO_EVALUATE = "0"
        const val TYPE_HAVE_EVALUATED = "1"
        const val TYPE_EXPIRED_EVALUATE = "2"
    }
}
