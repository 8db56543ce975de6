/*
 * Carries a vendorid and a list of service entries to submit, both empty by default.
 */
package com.jd.jdmerchants.model.requestparams.aftersaleschedule

import com.jd.framework.model.requestParams.BaseParams

class AfterSaleScheduleSubmitParams(
        val vendorid: String = "", //服务单List
        val servicelist: MutableList<String> = mutableListOf()) : BaseParams()
