/*
 * Holds one commodity row of a sale-property detail: its sku id and name, plus color and version
 * values, each paired with a seq string.
 */
package com.jd.jdmerchants.model.core.saleproperty

import java.io.Serializable

class SalePropertyDetailCommodityModel(val skuid: String,
                                       val skuname: String,
                                       val color: String,
                                       val colorseq: String,
                                       val version: String,
                                       val versionseq: String) : Serializable
