/*
 * Request parameter holding a type code, given by one of the three string constants below.
 */
package com.jd.jdmerchants.model.core.commoditymajor

class CommodityMajorApplyStatusParams(
    val typeid: String
) {
    companion object {
        const val TYPE_COMMODITY_MAJOR = "0"
        const val TYPE_SALE_PROPERTY = "1"
        const val TYPE_COMMODITY_QUALIFICATION = "2"
    }
}
