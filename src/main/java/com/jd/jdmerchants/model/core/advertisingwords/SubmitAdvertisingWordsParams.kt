/*
 * Mutable list of submit entries; contains and remove match entries by subskuid.
 */
package com.jd.jdmerchants.model.core.advertisingwords

class SubmitAdvertisingWordsParams(val subadvlist: MutableList<AdvertisingSubmitModel> = ArrayList()) {

}
