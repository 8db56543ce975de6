/*
 * Carries the review record of one sale property (status, comment, date, auditor, group number,
 * public name and reject reason), all as strings and serializable through Java serialization.
 */
package com.jd.jdmerchants.model.core.saleproperty

import java.io.Serializable

class SalePropertyDetailInfo(val sellpropertyid: String,
                             val reviewstatus: String,
                             val reviewcomment: String,
                             val reviewdate: String,
                             val auditor: String,
                             val groupno: String,
                             val publicname: String,
                             val rejectreason: String) : Serializable
