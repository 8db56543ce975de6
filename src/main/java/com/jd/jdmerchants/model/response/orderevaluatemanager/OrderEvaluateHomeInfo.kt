package com.jd.jdmerchants.model.response.orderevaluatemanager

import com.jd.framework.model.BaseModel

/**
 * @description: 订单评论期初显示页面Model
 */

data class OrderEvaluateHomeInfo(val servicelist: List<OrderEvaluateHomeModel>) : BaseModel()
