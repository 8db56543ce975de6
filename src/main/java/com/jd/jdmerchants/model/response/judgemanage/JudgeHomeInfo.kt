package com.jd.jdmerchants.model.response.judgemanage

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

/**
 *
 *   评价主页实体
 * @className JudgeHomeInfo
 */
data class JudgeHomeInfo(
    /**
     * 服务器当前时间
     */
    val curtime: String,

    /**
     * 评价列表总条数
     */
    val totalnum: String,

    /**
     * 评价列表信息
     */
    val list: List<JudgeHomeModel>
) : BaseListWrapper<JudgeHomeModel>() {
    override fun getDataList(): List<JudgeHomeModel> {
        return list
    }

    /**
     * Falls back to 0 if totalnum is missing, empty, not numeric or beyond Int range,
     * e.g. "2147483648".
     */
    override fun getTotalNum(): Int {
        return totalnum?.toIntOrNull() ?: 0
    }
}
