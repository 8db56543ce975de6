/*
 * Adapts a sale-property detail response to BaseListWrapper: the review info stays in detail,
 * while list and totalnum feed the paging accessors.
 */
package com.jd.jdmerchants.model.core.saleproperty

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

class SalePropertyDetailListWrapper(val detail: SalePropertyDetailInfo,
                                    val totalnum: String,
                                    val list: List<SalePropertyDetailCommodityModel>) : BaseListWrapper<SalePropertyDetailCommodityModel>() {
    override fun getDataList(): List<SalePropertyDetailCommodityModel> = list

    /**
     * totalnum arrives as text, so "12" yields 12; empty or non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    override fun getTotalNum(): Int = Integer.parseInt(totalnum)
}
