/*
 * Wraps one page of question summaries and a total count behind the BaseListWrapper accessors.
 */
package com.jd.jdmerchants.model.response.answermanage

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

data class AnswerHomeInfo(
    val totalnum: String,
    val list: List<AnswerHomeModel>
) : BaseListWrapper<AnswerHomeModel>() {
    override fun getDataList(): List<AnswerHomeModel> {
        return list
    }

    override fun getTotalNum(): Int {
        // toInt throws NumberFormatException when totalnum is empty or not numeric.
        return totalnum.toInt()
    }

}
