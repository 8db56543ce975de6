/*
 * Request parameters for a detail lookup keyed by cover id, type and category.
 */
package com.jd.jdmerchants.model.core.commoditymajor

class CommodityMajorDetailParams(
    val coverid: String,
    val typeid: String,
    val categoryid: String
) {
    /**
     * READABLE and EDITABLE are the string codes "0" and "1".
     */
    companion object {
        const val READABLE = "0"
        const val EDITABLE = "1"
    }
}
