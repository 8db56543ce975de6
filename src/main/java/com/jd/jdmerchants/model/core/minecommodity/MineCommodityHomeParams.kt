/*
 * Every filter defaults to an empty string and is a var, so callers set only what they need; the
 * rest is inherited from BasePageDataParams.
 */
package com.jd.jdmerchants.model.core.minecommodity

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class MineCommodityHomeParams(var searchno: String = "", var brand: String = "", var category: String = "",
                              var commoditystatus: String = "", var startdate: String = "", var enddate: String = "") : BasePageDataParams()
