package com.jd.jdmerchants.model.response.judgemanage

import java.io.Serializable

/**
 *
 *   评价状态的实体
 * @className JudgeStatusInfo
 */
data class JudgeStatusInfo(
    /**
     * 评价状态列表
     */
    val replystatuslist: List<JudgeStatusModel>
) : Serializable
