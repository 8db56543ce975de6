/*
 * Describes one row of the sale-property home list, whose status comes both as a display name and
 * as a statusid code.
 */
package com.jd.jdmerchants.model.core.saleproperty

import java.io.Serializable

class SalePropertyHomeModel(val sellpropertyid: String,
                            val groupno: String,
                            val applydate: String,
                            val publicname: String,
                            val statusname: String,
                            val statusid: String) : Serializable {
    /**
     * Codes to compare against statusid; two separate codes both carry a reject name.
     */
    companion object {
        const val STATUS_PASS = "304"
        const val STATUS_REJECT_1 = "303"
        const val STATUS_REJECT_2 = "307"
    }
}
