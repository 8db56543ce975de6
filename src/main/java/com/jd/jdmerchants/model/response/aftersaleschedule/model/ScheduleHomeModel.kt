/*
 * Holds one after-sale schedule row; isSelected sits outside the constructor, so equals, hashCode
 * and copy ignore it.
 */
package com.jd.jdmerchants.model.response.aftersaleschedule.model

import com.jd.framework.model.BaseModel

/**
 * 描述：售后调度首页模型
 * **/
data class ScheduleHomeModel(
    val serviceid: String, val orderid: String, val applytime: String, val account: String,
    val skuname: String, val serwatchdog: String
) : BaseModel() {
    var isSelected = false
}
