/*
 * One question summary row; each field defaults to an empty string when the constructor omits it.
 */
package com.jd.jdmerchants.model.response.answermanage

import java.io.Serializable

data class AnswerHomeModel(
    val questionid: String = "",
    val questiondes: String = "",
    val skuid: String = "",
    val skuname: String = "",
    val questiontype: String = "",
    val questiondate: String = ""
) : Serializable
