/*
 * Detail response for one ad entry: review fields plus per-SKU items in subadvlist, which is what
 * BaseListWrapper receives.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper

class AdvertisingWordsDetailListWrapper(
    val rejectreason: String,
    val advid: String,
    val isgaea: String,
    val isedit: String,
    val reviewresult: String,
    val auditor: String,
    val reviewdate: String,
    val reviewcomment: String,
    val subadvlist: List<AdvertisingWordsDetailModel>
) : BaseListWrapper<AdvertisingWordsDetailModel>() {

    override fun getDataList(): List<AdvertisingWordsDetailModel> {
        return subadvlist
    }

    /**
     * The total is the loaded list's size, not a separate count.
     */
    override fun getTotalNum(): Int {
        return subadvlist.size
    }

    /**
     * String values for the isedit and isgaea flags.
     */
    companion object {
        const val EDIT_ENABLE = "1"
        const val EDIT_DISABLE = "0"
        const val GAEA_ENABLE = "1"
    }
}
