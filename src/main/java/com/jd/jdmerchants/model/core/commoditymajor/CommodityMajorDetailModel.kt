/*
 * Serializable entry for one sub-SKU, pairing its size and color with its images.
 */
package com.jd.jdmerchants.model.core.commoditymajor

import java.io.Serializable

class CommodityMajorDetailModel(
    val subskuid: String,
    val subskuname: String,
    val size: String,
    val color: String,
    val imageurllist: List<MajorImageModel>
) : Serializable
