/*
 * Pairs a comment id with the reply text to send for it.
 */
package com.jd.jdmerchants.model.requestparams.judgemanage

class JudgeReplyParams(val commentid: String, val content: String)
