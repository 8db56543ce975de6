/*
 * Serializable home-list row describing one cover request. It holds the SKU, apply date, status,
 * category and brand, all as strings.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import java.io.Serializable

class CommodityMajorHomeModel(

    val coverid: String,
    val skuid: String,
    val applydate: String,
    val skuname: String,
    val statusname: String,
    val statusid: String,

    /**
     * 是否是盖伊品牌(0：非，1：是)
     */
    val isgaea: String,

    /**
     * 品类ID
     */
    val categoryid: String,

    /**
     * 品牌ID
     */
    val brandid: String,

    /*品类名 */
    val category: String,
    /**
     * 品牌名
     */
    val brand: String

) : Serializable {
    /**
     * Codes to match against statusid ("303") and isgaea ("0" or "1"). The fields are text, so
     * comparisons must use these strings rather than numbers.
     */
    companion object {
        /**
         * 自动驳回
         */
        const val STATUS_REJECT_1 = "303"

        /**
         * 非盖伊品牌
         */
        const val GAEA_DISABLE = "0"


        /**
         * 是盖伊品牌
         */
        const val GAEA_ENABLE = "1"
    }
}
