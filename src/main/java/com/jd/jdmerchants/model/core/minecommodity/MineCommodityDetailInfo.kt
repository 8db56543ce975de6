/*
 * Holds five read-only strings and implements Serializable, so instances can go through Java
 * serialization.
 */
package com.jd.jdmerchants.model.core.minecommodity

import java.io.Serializable

class MineCommodityDetailInfo(val skuid: String, val skuname: String, val category: String,
                              val brand: String, val rejectreason: String) : Serializable
