/*
 * Request parameters for the ad detail; advid and skuid default to empty strings.
 */
package com.jd.jdmerchants.model.core.advertisingwords

class AdvertisingWordsDetailParams(
    val advid: String = "",
    val skuid: String = "",
    //typeid：操作类型（查看=0；编辑=1）)
    val typeid: String
) {

    companion object {
        const val TYPE_WATCH = "0"
        const val TYPE_EDIT = "1"
    }
}
