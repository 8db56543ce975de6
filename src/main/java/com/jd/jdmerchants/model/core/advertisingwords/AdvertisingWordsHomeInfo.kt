/*
 * Serializable home-list page handing its list and a string total to BaseListWrapper.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

import java.io.Serializable

class AdvertisingWordsHomeInfo(
    val totalnum: String,
    val list: List<AdvertisingWordsHomeModel>
) : BaseListWrapper<AdvertisingWordsHomeModel>(), Serializable {
    override fun getDataList(): List<AdvertisingWordsHomeModel> = list

    /**
     * toInt throws NumberFormatException if totalnum is not a plain integer, e.g. "12a".
     */
    override fun getTotalNum(): Int = totalnum.toInt()
}
