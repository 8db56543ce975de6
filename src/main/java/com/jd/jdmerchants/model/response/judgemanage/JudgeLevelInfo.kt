package com.jd.jdmerchants.model.response.judgemanage

import java.io.Serializable

/**
 *
 *     评价等级的实体
 * @className JudgeLevelInfo
 */
data class JudgeLevelInfo(
    /**
     * 评价等级列表
     */
    val ranklist: List<JudgeLevelModel>
) : Serializable
