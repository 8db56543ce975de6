/*
 * Holds the filters for the question-and-answer list query, with paging inherited from
 * BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.answermanage

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

/**
 * 问答列表
 */
class AnswerListParams(
        var searchno: String = "",
        var startdate: String = "",
        var enddate: String = "",
        var status: String = ""
) : BasePageDataParams() {

    /**
     * Sets paging back to the first page and empties every filter.
     */
    fun clear() {
        page = 1
        searchno = ""
        startdate = ""
        enddate = ""
        status = ""
    }
}
