package com.jd.jdmerchants.model.requestparams.answermanage

/**
 * 问题回复
 */
class AnswerQuestionParams(
        val questionid: String,
        val skuid: String,
        val content: String)
