/*
 * Holds one evaluation record; every field, including numeric-looking ones such as commentrank, is
 * a string that defaults to empty.
 */
package com.jd.jdmerchants.model.response.orderevaluatemanager

import com.jd.framework.model.BaseModel

data class EvaluateDetailModel(
    val upgradeid: String = "",
    val serviceid: String = "",
    val orderid: String = "",
    val applytime: String = "",
    val account: String = "",
    val operator: String = "",
    val skuname: String = "",
    val commentrank: String = "",
    val serviceitemname: String = "",
    val comment: String = ""

) : BaseModel() {
}
