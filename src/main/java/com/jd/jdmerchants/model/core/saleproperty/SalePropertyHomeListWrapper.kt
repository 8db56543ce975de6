/*
 * Wraps a sale-property home list response for BaseListWrapper, handing list back as the page
 * data.
 */
package com.jd.jdmerchants.model.core.saleproperty

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

class SalePropertyHomeListWrapper(val totalnum: String,
                                  val list: List<SalePropertyHomeModel>) : BaseListWrapper<SalePropertyHomeModel>() {
    override fun getDataList(): List<SalePropertyHomeModel> = list

    /**
     * Parses the string count, throwing NumberFormatException when totalnum is not a base-10
     * integer.
     */
    override fun getTotalNum(): Int = Integer.parseInt(totalnum)
}
