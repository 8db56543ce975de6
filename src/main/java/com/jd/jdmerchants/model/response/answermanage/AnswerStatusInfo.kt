/*
 * Carries the list of question statuses as a Serializable record.
 */
package com.jd.jdmerchants.model.response.answermanage

import java.io.Serializable

data class AnswerStatusInfo(val questionstatuslist: List<AnswerStatusModel>) : Serializable
