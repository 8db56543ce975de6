/*
 * Serializable row of the home list, with its flag and status fields held as strings.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import java.io.Serializable

class AdvertisingWordsHomeModel(
    val advid: String,
    val skuid: String,
    val applydate: String,
    val skuname: String,
    val statusname: String,
    val statusid: String,
    val brand: String,
    val category: String,
    val isgaea: String
) : Serializable {
    /**
     * String values for isgaea and statusid, so matching them is by string equality.
     */
    companion object {
        const val GAEA_ENABLE = "1"
        const val GAEA_DISABLE = "0"
        const val STATUS_REJECT_1 = "303"
        const val STATUS_PASS = "304"
    }
}
