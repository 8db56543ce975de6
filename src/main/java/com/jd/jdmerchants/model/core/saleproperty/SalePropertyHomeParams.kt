/*
 * Mutable paging filter for the sale-property home list; each criterion defaults to an empty
 * string and can be reassigned after construction.
 */
package com.jd.jdmerchants.model.core.saleproperty

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams

class SalePropertyHomeParams(var searchno: String = "",
                             var category: String = "",
                             var applystatus: String = "",
                             var startdate: String = "",
                             var enddate: String = "") : BasePageDataParams()
