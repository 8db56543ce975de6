/*
 * Mutable search filters for the ad list, each a string defaulting to empty, extending
 * BasePageDataParams.
 */
package com.jd.jdmerchants.model.core.advertisingwords

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class AdvertisingWordsParams(
        var searchno: String = "",
        var brand: String = "",
        var category: String = "",
        var reviewstatus: String = "",
        var startdate: String = "",
        var enddate: String = ""
) : BasePageDataParams()
