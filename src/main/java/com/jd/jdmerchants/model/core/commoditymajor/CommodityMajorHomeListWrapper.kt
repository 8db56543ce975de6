/*
 * Adapts a paged home-list response to BaseListWrapper, exposing the string total as an Int and
 * returning the list unchanged.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

class CommodityMajorHomeListWrapper(
    val totalnum: String,
    val list: List<CommodityMajorHomeModel>
) : BaseListWrapper<CommodityMajorHomeModel>() {
    override fun getTotalNum(): Int {
        // Parses on each call: "25" gives 25, while "" or "12a" throws NumberFormatException.
        return totalnum.toInt()
    }

    override fun getDataList(): List<CommodityMajorHomeModel> {
        return list
    }
}
