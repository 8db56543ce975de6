/*
 * Carries a product's sku id and its newly entered advertising text.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.event

class SubmitAdvertingWordsEvent(val subskuid: String,
                                val advcontent: String)
