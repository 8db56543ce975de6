package com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper

import com.jd.framework.model.BaseModel
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleServiceStatusModule

/**
 * 描述：返回数据列表的包装类，一般用于返回多条数据，以及该列表的中含有的其它包装信息
 *
 **/
class ScheduleServiceStatusListWrapper (
    val servicestatuslist: MutableList<ScheduleServiceStatusModule>
) : BaseModel() {

}
