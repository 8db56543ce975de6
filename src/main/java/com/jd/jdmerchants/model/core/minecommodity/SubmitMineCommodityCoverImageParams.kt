/*
 * Carries just the commodity id, stored once and never changed.
 */
package com.jd.jdmerchants.model.core.minecommodity

class SubmitMineCommodityCoverImageParams(val commodityid: String)
