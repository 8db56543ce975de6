package com.jd.jdmerchants.model.response.aftersaleschedule.model

import com.jd.framework.model.BaseModel

/**
 * 描述：调度类型
 * **/
data class ScheduleModel(
    val vendorname: String,
    val vendorid: String,
    var isSelected: Boolean = false
) : BaseModel()
