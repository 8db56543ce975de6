/*
 * Holds one question's details as plain strings and is Serializable, so the whole record can be
 * passed along at once.
 */
package com.jd.jdmerchants.model.response.answermanage

import java.io.Serializable

data class AnswerDetailInfo(
    val questionid: String,
    val questionstatus: String,
    val questionstatusid: String,
    val brandname: String,
    val createdate: String,
    val fname: String,
    val sname: String,
    val tname: String,
    val skuname: String,
    val questiondes: String
) : Serializable {
    /**
     * String status value that marks a question as not yet answered.
     */
    companion object {
        /**
         * 问题状态，未回答
         */
        const val STATUS_UN_REPLAY = "1"
    }
}
