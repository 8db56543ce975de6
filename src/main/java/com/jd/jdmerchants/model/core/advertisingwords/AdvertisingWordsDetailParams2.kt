/*
 * Like AdvertisingWordsDetailParams but without advid; typeid has no default and must be passed.
 */
package com.jd.jdmerchants.model.core.advertisingwords

class AdvertisingWordsDetailParams2(
    val skuid: String = "",
    //typeid：操作类型（查看=0；编辑=1）)
    val typeid: String
) {

    companion object {
        const val TYPE_WATCH = "0"
        const val TYPE_EDIT = "1"
    }
}
