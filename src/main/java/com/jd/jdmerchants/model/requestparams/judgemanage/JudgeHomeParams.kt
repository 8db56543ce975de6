/*
 * Holds the filters for the review list query, with paging inherited; rank and status take codes
 * like those in its companion.
 */
package com.jd.jdmerchants.model.requestparams.judgemanage

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class JudgeHomeParams(var searchno: String = "", var rank: String = "", var status: String = "", var startdate: String = "", var enddate: String = "") : BasePageDataParams() {
    companion object {
        const val LEVEL_BAD = "1"

        const val STATUS_NO_REPLY = "0"
    }
}
