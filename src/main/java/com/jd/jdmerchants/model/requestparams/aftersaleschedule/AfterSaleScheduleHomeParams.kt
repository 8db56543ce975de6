/*
 * Holds the after-sale schedule list query: a search number and the kind of number it is, a date
 * range, a status filter, and paging inherited from BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.aftersaleschedule

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class AfterSaleScheduleHomeParams(
        var searchno: String = "",
        var searchtype: String = TYPE_SEARCH_SERVICE,
        var startdate: String = "",
        var enddate: String = "",
        /** 状态 — STATUS_CHECK 或 STATUS_PROCESS  */
        var status: String = "") : BasePageDataParams() {
    companion object {
        /**
         * searchtype takes one of these four codes, and a new instance starts at "0".
         */
        const val TYPE_SEARCH_SERVICE = "0"
        const val TYPE_SEARCH_ORDER = "1"
        const val TYPE_SEARCH_ACCOUNT = "2"
        const val TYPE_SEARCH_WATCHER = "3"

        const val STATUS_CHECK = "1"
        const val STATUS_PROCESS = "2"
    }
}
