/*
 * Wraps one page of after-sale schedule rows together with the schedule type options, and exposes
 * the rows and the total count through the BaseListWrapper methods.
 */
package com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper

import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleHomeModel
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleModel
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

/**
 * 描述：返回数据列表的包装类，一般用于返回多条数据，以及该列表的中含有的其它包装信息
 *
 **/
class AfterSaleScheduleHomeListWrapper (
    val totalnum: String,
    val list: MutableList<ScheduleHomeModel> = arrayListOf(),
    val schedulelist: List<ScheduleModel> = arrayListOf()
) : BaseListWrapper<ScheduleHomeModel>() {
    /**
     * Returns the backing list itself, so callers that change it change this wrapper too.
     */
    override fun getDataList(): MutableList<ScheduleHomeModel> {
        return list
    }

    /**
     * Parses totalnum on every call, so "25" yields 25, while "" or any non-numeric text throws
     * NumberFormatException.
     */
    override fun getTotalNum(): Int {
        return totalnum.toInt()
    }
}
