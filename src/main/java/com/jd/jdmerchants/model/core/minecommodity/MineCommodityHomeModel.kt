/*
 * Holds eleven read-only strings describing one commodity and implements Serializable.
 */
package com.jd.jdmerchants.model.core.minecommodity

import java.io.Serializable

class MineCommodityHomeModel(val commodityid: String, val skuid: String, val updatedate: String, val skuname: String,
                             val statusname: String, val mainimageurl: String, val brand: String, val category: String,
                             val categoryid: String, val brandid: String, val isgaea: String) : Serializable {
    /**
     * Two string constants of the same type as isgaea; the constructor accepts any string there,
     * not only these two.
     */
    companion object {
        const val GAEA_DISABLE = "0"
        const val GAEA_ENABLE = "1"
    }
}
