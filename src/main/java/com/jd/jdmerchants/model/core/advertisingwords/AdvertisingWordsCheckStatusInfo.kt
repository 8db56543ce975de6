/*
 * Wraps a list of FooterItemModel entries in a Serializable object.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import com.jd.jdmerchants.model.response.base.FooterItemModel

import java.io.Serializable

class AdvertisingWordsCheckStatusInfo(
    val list: List<FooterItemModel>
) : Serializable
