/*
 * Serializable per-SKU detail row holding current and old ad content side by side.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import java.io.Serializable

class AdvertisingWordsDetailModel(
    val brand: String,
    val advcontent: String,
    val oldadvcontent: String,
    val isprimary: String,
    val skuid: String,
    val skuname: String
) : Serializable {

}
