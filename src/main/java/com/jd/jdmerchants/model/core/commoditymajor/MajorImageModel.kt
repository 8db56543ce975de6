/*
 * Serializable image entry with display and large URLs, a primary flag and a position, both string
 * codes. As a data class, equality and copy cover all five fields, filePath included.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import java.io.Serializable

data class MajorImageModel(
    var imageurl: String,
    var bigimageurl: String,
    /**
     * 是否是主图，0：否，1是
     */
    var isprimary: String = PRIMARY_DISABLE,
    /**
     * 排序位置值
     */
    var position: String = "0",
    val filePath: String = "" // 拍照图
) : Serializable {
    /**
     * isprimary takes one of these codes, and new entries default to not primary.
     */
    companion object {
        /**
         * 是否是主图，0：否，1是
         */
        const val PRIMARY_ENABLE = "1"
        const val PRIMARY_DISABLE = "0"
    }
}
