/*
 * Exposes a list of home models and its total count through the two BaseListWrapper overrides.
 */
package com.jd.jdmerchants.model.core.minecommodity

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

class MineCommodityHomeListWrapper(val totalnum: String, val list: List<MineCommodityHomeModel>) : BaseListWrapper<MineCommodityHomeModel>() {

    override fun getDataList(): List<MineCommodityHomeModel> {
        return list
    }

    override fun getTotalNum(): Int {
        // toInt throws NumberFormatException when totalnum is empty or not a whole number; "12"
        // gives 12.
        return totalnum.toInt()
    }
}
