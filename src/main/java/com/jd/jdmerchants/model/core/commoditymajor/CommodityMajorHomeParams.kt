/*
 * Mutable search filters for a paged home-list request, extending BasePageDataParams. Every filter
 * defaults to an empty string.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class CommodityMajorHomeParams(
    var searchno: String = "",
    var brand: String = "",
    var category: String = "",
    var applystatus: String = "",
    var startdate: String = "",
    var enddate: String = ""
) : BasePageDataParams()
