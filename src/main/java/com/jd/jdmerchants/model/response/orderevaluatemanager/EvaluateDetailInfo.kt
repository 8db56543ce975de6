/*
 * Wraps a page of evaluation details and its total count for the list-wrapper base.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

data class EvaluateDetailInfo(
    val totalnum: String,
    val list: List<EvaluateDetailModel>
) : BaseListWrapper<EvaluateDetailModel>() {
    override fun getDataList(): List<EvaluateDetailModel> = list
    /**
     * Throws NumberFormatException when totalnum is not an integer.
     */
    override fun getTotalNum(): Int = totalnum.toInt()
}
