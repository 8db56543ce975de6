/*
 * Carries a brand id, a category id and three mutable lists of detail models, each empty unless
 * the caller passes one.
 */
package com.jd.jdmerchants.model.core.commoditymajor

data class SubmitCommodityMajorImageParams(
        val brandid: String, val categoryid: String,
        val squateskulist: MutableList<CommodityMajorDetailModel> = mutableListOf(),
        val rectskulist: MutableList<CommodityMajorDetailModel> = mutableListOf(),
        val tansparencyskulist: MutableList<CommodityMajorDetailModel> = mutableListOf()
)
