/*
 * Wraps one commodity id as a single read-only request value.
 */
package com.jd.jdmerchants.model.core.minecommodity

class MineCommodityDetailParams(val commodityid: String)
