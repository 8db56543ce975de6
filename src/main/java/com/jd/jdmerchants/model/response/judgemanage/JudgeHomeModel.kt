package com.jd.jdmerchants.model.response.judgemanage

import java.io.Serializable

/**
 *
 *   评价列表数据模型
 * @className JudgeHomeModel
 */
data class JudgeHomeModel(
    /**
     * 订单id
     */
    val orderid: String = "",

    /**
     * 评价id
     */
    val commentid: String = "",

    /**
     * 评价状态
     */
    val statusid: String = "",

    /**
     * 评价的商品skuid
     */
    val skuid: String = "",

    /**
     *    评价的商品名字
     */
    val skuname: String = "",

    /**
     * 商品评价时间
     */
    val commentdate: String = "",

    /**
     * 评价等级
     */
    val commentrank: String = "",

    /**
     * 评价内容
     */
    val commentcontent: String = "",
) : Serializable
