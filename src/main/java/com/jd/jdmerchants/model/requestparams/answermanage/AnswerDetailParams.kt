package com.jd.jdmerchants.model.requestparams.answermanage

/**
 * 问答详情
 */
class AnswerDetailParams(
        val questionid: String)
