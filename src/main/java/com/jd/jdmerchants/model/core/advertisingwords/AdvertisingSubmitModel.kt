/*
 * Holds a sub-SKU id with its editable ad text for submission.
 */
package com.jd.jdmerchants.model.core.advertisingwords

data class AdvertisingSubmitModel(
    val subskuid: String,
    var advcontent: String
) {
    /**
     * advcontent is ignored here, so edits never change equality.
     */
    override fun equals(other: Any?): Boolean {
        if (null == other) return false
        if (other !is AdvertisingSubmitModel) return false
        return other.subskuid == subskuid
    }

    override fun hashCode(): Int {
        return subskuid.hashCode()
    }
}
